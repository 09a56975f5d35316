package five.pages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrofen.torrofen.R;

import org.json.JSONArray;

import app.net.ApiClient;

/**
 * A task that overrides the {@code doInBackground} method to make a connection to the
 * remote server in a separate thread.
 *
 */
class OngoingAnimeLoadTask extends AsyncTask {

    /* Outer-class instance created to use for callback to variables in {@code anime_ongoing}*/
    final anime_ongoing activity;
    OngoingAnimeLoadTask(anime_ongoing activity) {
        this.activity = activity;
    }

    /**
     * The method called by {@code execute} in the code that instantiates this class.
     * Initiates a connection to the remote server.
     *
     * @param urls The URL
     * @return Returns data received from the server
     */
    @Override
    protected Object doInBackground(Object[] urls) {
        // With the raw AsyncTask type the arguments arrive as Object[]; the cast holds only
        // because every caller passes a String[].
        return fetchOngoing((String[]) urls);
    }
    protected JSONArray fetchOngoing(String... urls) {
        // Runs on the background thread and reads activity.params, so callers must set params
        // before execute.
        return ApiClient.executePost(urls[0], activity.params);   // must point to server specific location
    }

    /**
     * Called after the server response has been received
     *
     * @param result The {@code JSONArray} object received from the response
     */
    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread, so the views below can be touched.
        showOngoing((JSONArray) result);
    }
    protected void showOngoing(JSONArray data) {
        activity.episodes = data;
        // data must not be null here; length() is called on it directly.
        activity.episodeCount = data.length();
        Log.e("anime kOngoingAnimeKey array", String.valueOf(activity.episodes));
        Log.e("anime kOngoingAnimeKey array size", String.valueOf(activity.episodeCount));

        SharedPreferences facPrefs = activity.getApplicationContext(). getSharedPreferences("STZarray", Context.MODE_PRIVATE);
        // Storing data into SharedPreferences
        SharedPreferences.Editor edit = facPrefs.edit();
        // The raw JSON is cached under kOngoingAnimeKey in the shared STZarray file; commit()
        // writes synchronously on the UI thread.
        edit.putString("kOngoingAnimeKey", activity.episodes.toString());
        edit.commit();

        // Reattaching the adapter makes the list reread getCount with the new count.
        activity.listView.setAdapter(activity.adapter);

        if (activity.episodeCount == 1) {   // if no episodes were returned, display only the try again listEpisodeTryAgainButton
            Button retryButton = (Button) activity.findViewById(R.id.listEpisodeTryAgainButton);
            ImageView refreshIcon = (ImageView) activity.findViewById(R.id.listEpisodeRefreshIcon);
            refreshIcon.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
        }

        // The dialog opened in onPreExecute is closed only after the list and buttons are updated.
        ApiClient.dismissProgressDialog();
    }

    /**
     * Called before doInBackground runs
     *
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ApiClient.showProgressDialog(activity);
        // display progress dialog
    }
}

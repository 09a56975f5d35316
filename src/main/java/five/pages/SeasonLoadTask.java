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
class SeasonLoadTask extends AsyncTask {

    /* Outer-class instance created to use for callback to variables in {@code anime_season}*/
    final anime_season activity;
    SeasonLoadTask(anime_season activity) {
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
        // Raw AsyncTask hands the arguments over as Object[]; the cast relies on callers passing a
        // String[].
        return fetchSeason((String[]) urls);
    }
    protected JSONArray fetchSeason(String... urls) {
        // Runs off the UI thread and reads activity.params, which must be set before execute.
        return ApiClient.executePost(urls[0], activity.params);   // must point to server specific location
    }

    /**
     * Called after the server response has been received
     *
     * @param result The {@code JSONArray} object received from the response
     */
    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread, where the views below may be changed.
        showSeason((JSONArray) result);
    }
    protected void showSeason(JSONArray data) {
        activity.episodes = data;
        // data must be non-null; length() is called on it directly.
        activity.episodeCount = data.length();
        Log.e("Featured array", String.valueOf(activity.episodes));
        Log.e("Featured array size", String.valueOf(activity.episodeCount));

        SharedPreferences facPrefs = activity.getApplicationContext(). getSharedPreferences("STZarray", Context.MODE_PRIVATE);
        // Storing data into SharedPreferences
        SharedPreferences.Editor edit = facPrefs.edit();
        // Caches the raw JSON under kAnimeSeasonKey in the shared STZarray file; commit() blocks
        // the UI thread until written.
        edit.putString("kAnimeSeasonKey", activity.episodes.toString());
        edit.commit();

        // Reattaching makes the list query getCount again with the new count.
        activity.listView.setAdapter(activity.adapter);

        if (activity.episodeCount == 1) {   // if no seasons were returned, display only the try again listEpisodeTryAgainButton
            Button retryButton = (Button) activity.findViewById(R.id.listEpisodeTryAgainButton);
            ImageView refreshIcon = (ImageView) activity.findViewById(R.id.listEpisodeRefreshIcon);
            refreshIcon.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
        }

        // Closed only after the list and buttons are updated, pairing with showProgressDialog in
        // onPreExecute.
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

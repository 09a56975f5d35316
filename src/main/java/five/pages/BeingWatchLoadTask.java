/*
 * Loads the episode list for beingwatch_episodes. onPreExecute shows ApiClient's progress dialog
 * and doInBackground posts the activity's params to the first URL given to execute. onPostExecute
 * stores the array and its length on the activity, caches the JSON, attaches the adapter, and
 * dismisses the dialog.
 */
package five.pages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.net.ApiClient;

import com.torrofen.torrofen.R;

import org.json.JSONArray;

class BeingWatchLoadTask extends AsyncTask {

    final beingwatch_episodes beingWatchEpisodes;

    BeingWatchLoadTask(beingwatch_episodes episodes) {
        super();
        beingWatchEpisodes = episodes;
    }

    protected JSONArray fetchEpisodes(String... url) {
        // The activity's params must be set before execute, as BeingWatchRetryListener does.
        return ApiClient.executePost(url[0], beingWatchEpisodes.params);
    }

    protected void showEpisodes(JSONArray result) {
        beingWatchEpisodes.episodes = result;
        beingWatchEpisodes.count = beingWatchEpisodes.episodes.length();
        Log.e("Featured array", String.valueOf(beingWatchEpisodes.episodes));
        Log.e("Featured array size", String.valueOf(beingWatchEpisodes.count));
        // The JSON text is saved under "kBeingWatchEpisodesKey" in the private "STZarray"
        // preferences; commit writes synchronously on the UI thread.
        SharedPreferences.Editor spEdit = beingWatchEpisodes.getApplicationContext().getSharedPreferences("STZarray",Context.MODE_PRIVATE).edit();
        spEdit.putString("kBeingWatchEpisodesKey", beingWatchEpisodes.episodes.toString());
        spEdit.commit();
        // The adapter is attached after count is updated, so getCount sees the new length: 12
        // entries give 12 rows, while 1 entry gives 0.
        beingWatchEpisodes.listView.setAdapter(beingWatchEpisodes.adapter);
        // A one-entry array is treated as a failure. The adapter shows no rows, and the retry
        // controls become visible.
        if (beingWatchEpisodes.count == 1) {
            Button retryButton = (Button) beingWatchEpisodes.findViewById(R.id.listEpisodeTryAgainButton);
            ImageView refreshIcon = (ImageView) beingWatchEpisodes.findViewById(R.id.listEpisodeRefreshIcon);
            refreshIcon.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
        }
        ApiClient.dismissProgressDialog();
    }

    @Override
    protected Object doInBackground(Object[] urls)
    {
        // The Object[] is cast to String[], which only holds when execute is passed a String[] as
        // the retry listener does.
        return fetchEpisodes((String[])urls);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        showEpisodes((JSONArray)result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        ApiClient.showProgressDialog(beingWatchEpisodes);
    }
}

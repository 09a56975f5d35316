/*
 * Loads the new_anime_episodes list in the background and stores the result. onPreExecute shows
 * ApiClient's progress dialog, doInBackground posts activity.params to the given URL, and
 * onPostExecute puts the array and its length on the activity, caches the array text under
 * kNewAnimeEpisodeKey in the STZarray preferences and attaches the adapter.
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

class NewAnimeEpisodesLoadTask extends AsyncTask<String, Void, JSONArray> {
    final new_anime_episodes activity;

    NewAnimeEpisodesLoadTask(new_anime_episodes a) {
        activity = a;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ApiClient.showProgressDialog(activity);
    }

    @Override
    protected JSONArray doInBackground(String... params) {
        // params[0] is the URL passed to execute; the POST body is the list the activity holds at
        // this point.
        return ApiClient.executePost(params[0], activity.params);
    }

    @Override
    protected void onPostExecute(JSONArray result) {
        // episodes and episodeCount are assigned before setAdapter, because the adapter reads both
        // when the list asks for rows.
        activity.episodes = result;
        activity.episodeCount = result.length();
        Log.e("New anime added array", String.valueOf(activity.episodes));
        Log.e("New anime added array size", String.valueOf(activity.episodeCount));
        SharedPreferences settings = activity.getApplicationContext().getSharedPreferences("STZarray", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("kNewAnimeEpisodeKey", activity.episodes.toString());
        // commit writes the cache synchronously on the UI thread.
        editor.commit();
        activity.listView.setAdapter(activity.adapter);
        // A length of 1 is the case the adapter shows as empty, so the retry button and refresh
        // icon are made visible again for another try.
        if (activity.episodeCount == 1) {
            Button retryButton = (Button) activity.findViewById(R.id.listEpisodeTryAgainButton);
            ImageView refreshIcon = (ImageView) activity.findViewById(R.id.listEpisodeRefreshIcon);
            refreshIcon.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
        }
        ApiClient.dismissProgressDialog();
    }
}

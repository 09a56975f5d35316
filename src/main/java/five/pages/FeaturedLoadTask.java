/*
 * Loads the featured episode list off the UI thread and hands it to the featured_episodes screen
 * that owns the task. onPreExecute shows the shared progress dialog, and doInBackground posts
 * owner.params to the first URL. onPostExecute then runs back on the UI thread: it stores the
 * array in the owner, saves it as text in the STZarray preferences, attaches the list adapter and
 * closes the dialog. The owner's params must be set before execute is called.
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

class FeaturedLoadTask
extends AsyncTask {
    final featured_episodes owner;

    FeaturedLoadTask(featured_episodes featuredEpisodes) {
        this.owner = featuredEpisodes;
    }

    /**
     * Only urls[0] is used; any further URLs passed to execute are ignored.
     */
    protected JSONArray fetchEpisodes(String ... urls) {
        return ApiClient.executePost(urls[0], this.owner.params);
    }

    protected void showEpisodes(JSONArray result) {
        this.owner.episodes = result;
        this.owner.itemCount = result.length();
        Log.e("Featured array", String.valueOf(this.owner.episodes));
        Log.e("Featured array size", String.valueOf(this.owner.itemCount));
        // commit writes synchronously, so the saved JSON text is on disk before the list adapter
        // is attached below.
        SharedPreferences.Editor editor = this.owner.getApplicationContext().getSharedPreferences("STZarray", Context.MODE_PRIVATE).edit();
        editor.putString("kFeaturedEpisodesKey", this.owner.episodes.toString());
        editor.commit();
        this.owner.listView.setAdapter(this.owner.adapter);
        // A single entry means nothing real came back, so offer a retry
        if (this.owner.itemCount == 1) {
            Button retryButton = (Button)this.owner.findViewById(R.id.listEpisodeTryAgainButton);
            ((ImageView)this.owner.findViewById(R.id.listEpisodeRefreshIcon)).setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
        }
        ApiClient.dismissProgressDialog();
    }

    @Override
    protected Object doInBackground(Object[] urls) {
        return this.fetchEpisodes((String[])urls);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.showEpisodes((JSONArray)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ApiClient.showProgressDialog(this.owner);
    }
}

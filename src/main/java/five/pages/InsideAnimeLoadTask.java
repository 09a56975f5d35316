/*
 * Fetches an anime's data in the background for an inside_anime screen. When the result arrives,
 * it publishes the data through the static inside_anime.cachedEpisodes and attaches the tab pager
 * adapter. The progress dialog is shown before the request and dismissed when the result comes
 * back.
 */
package five.pages;

import android.os.AsyncTask;
import android.util.Log;

import app.net.ApiClient;

import org.json.JSONArray;

class InsideAnimeLoadTask
extends AsyncTask {
    final inside_anime owner;

    InsideAnimeLoadTask(inside_anime insideAnime) {
        this.owner = insideAnime;
    }

    protected JSONArray fetchAnimes(String ... urls) {
        return ApiClient.executePost(urls[0], this.owner.params);
    }

    protected void showAnimes(JSONArray result) {
        // Assigned through the class name, so the array is shared by every inside_anime instance
        // rather than kept on this owner.
        inside_anime.cachedEpisodes = result;
        Log.e("inside anime array", String.valueOf(result));
        ApiClient.dismissProgressDialog();
        this.owner.viewPager.setAdapter(this.owner.tabsAdapter);
    }

    @Override
    protected Object doInBackground(Object[] urls) {
        return this.fetchAnimes((String[])urls);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.showAnimes((JSONArray)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ApiClient.showProgressDialog(this.owner);
    }
}

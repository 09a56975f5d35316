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

    protected JSONArray fetchAnimes(String ... arrstring) {
        return ApiClient.executePost(arrstring[0], this.owner.params);
    }

    protected void showAnimes(JSONArray jSONArray) {
        inside_anime.cachedEpisodes = jSONArray;
        Log.e("inside anime array", String.valueOf(jSONArray));
        ApiClient.dismissProgressDialog();
        this.owner.viewPager.setAdapter(this.owner.tabsAdapter);
    }

    @Override
    protected Object doInBackground(Object[] arrobject) {
        return this.fetchAnimes((String[])arrobject);
    }

    @Override
    protected void onPostExecute(Object object) {
        this.showAnimes((JSONArray)object);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ApiClient.showProgressDialog(this.owner);
    }
}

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

    protected JSONArray fetchEpisodes(String ... arrstring) {
        return ApiClient.executePost(arrstring[0], this.owner.params);
    }

    protected void showEpisodes(JSONArray jSONArray) {
        this.owner.episodes = jSONArray;
        this.owner.itemCount = jSONArray.length();
        Log.e("Featured array", String.valueOf(this.owner.episodes));
        Log.e("Featured array size", String.valueOf(this.owner.itemCount));
        SharedPreferences.Editor editor = this.owner.getApplicationContext().getSharedPreferences("STZarray", Context.MODE_PRIVATE).edit();
        editor.putString("kFeaturedEpisodesKey", this.owner.episodes.toString());
        editor.commit();
        this.owner.listView.setAdapter(this.owner.adapter);
        // A single entry means nothing real came back, so offer a retry
        if (this.owner.itemCount == 1) {
            Button button = (Button)this.owner.findViewById(R.id.listEpisodeTryAgainButton);
            ((ImageView)this.owner.findViewById(R.id.listEpisodeRefreshIcon)).setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
        }
        ApiClient.dismissProgressDialog();
    }

    @Override
    protected Object doInBackground(Object[] arrobject) {
        return this.fetchEpisodes((String[])arrobject);
    }

    @Override
    protected void onPostExecute(Object object) {
        this.showEpisodes((JSONArray)object);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ApiClient.showProgressDialog(this.owner);
    }
}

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

class TopLoadTask extends AsyncTask<String, Void, JSONArray> {

        final anime_top activity;

        TopLoadTask(anime_top activity) {
            this.activity = activity;
        }

        protected JSONArray requestTopList(String... urls) {

            return ApiClient.executePost(urls[0],activity.postParams);

        }

        // Populate the list view with the fetched items.
        protected void showTopList(JSONArray arrayFromTask) {
            activity.topAnimeArray = arrayFromTask;
            activity.episodeCount = activity.topAnimeArray.length();
            Log.e("anime top array", String.valueOf(activity.topAnimeArray));
            Log.e("anime top array size", String.valueOf(activity.episodeCount));

            // save array first (jsonArray -> string)
            SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("STZarray", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;

            editor = prefs.edit();

            editor.putString("kTopAnimeKey", activity.topAnimeArray.toString());
            editor.commit();


            activity.listView.setAdapter(activity.adapter);

            if(activity.episodeCount == 1) {
                Button tryAgainButton = (Button)activity.findViewById(R.id.listEpisodeTryAgainButton);
                ImageView iv = (ImageView)activity.findViewById(R.id.listEpisodeRefreshIcon);

                iv.setVisibility(View.VISIBLE);
                tryAgainButton.setVisibility(View.VISIBLE);
            }

            ApiClient.dismissProgressDialog();
        }

        /** The system calls this to perform work in a worker thread and
         * delivers it the parameters given to AsyncTask.execute() */
        @Override
        protected JSONArray doInBackground(String... urls) {
            return requestTopList(urls);
        }

        /** The system calls this to perform work in the UI thread and delivers
         * the result from doInBackground() */
        @Override
        protected void onPostExecute(JSONArray result) {
            showTopList(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ApiClient.showProgressDialog(activity);
        }


    }

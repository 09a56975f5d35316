/*
 * Fetches the anime list of a chosen season off the UI thread and shows it in anime_season_chosen.
 * onPreExecute shows the progress dialog, and the worker thread posts season.params to the first
 * URL. onPostExecute stores the array and its length in the activity and checks the first object's
 * success code for a toast or the retry controls. It then caches the array text under
 * season.prefKey in STZarray, rebinds the list and dismisses the dialog. The activity's params,
 * prefKey, listView and adapter must all be set before execute.
 */
package five.pages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.net.ApiClient;

import com.torrofen.torrofen.R;

import org.json.JSONArray;
import org.json.JSONException;

class SeasonChosenLoadTask extends AsyncTask<String, Void, JSONArray> {

        final anime_season_chosen season;

        SeasonChosenLoadTask(anime_season_chosen season) {
            this.season = season;
        }

        protected JSONArray requestSeasonList(String... urls) {

            // Only the first URL is used. params is read here on the worker thread, so the
            // activity must not replace it while the task runs.
            return ApiClient.executePost(urls[0], season.params);

        }

        // Populate the list view with the fetched items.
        protected void showSeasonList(JSONArray arrayFromTask) {
            season.episodes = arrayFromTask;
            // The count starts as the full array length, so a lone error object would count as one
            // row until a check below sets it to 0.
            season.episodeCount = season.episodes.length();
            Log.e("anime season chosen array", String.valueOf(season.episodes));
            Log.e("anime season chosen array size", String.valueOf(season.episodeCount));

            try{
                // Only element 0 is checked. If it has no success key, getString throws and the
                // catch leaves the count at the array length, so the list is shown. An empty array
                // also throws here and keeps its count of 0.
                if(season.episodes.getJSONObject(0).getString("success").equals("7"))
                {
                    // Code 7 hides every row and shows the same object's codeError text in the
                    // yellow toast.
                    season.episodeCount = 0 ;
                    // custom toast here
                    LayoutInflater inflater = season.getLayoutInflater();
                    View layout = inflater.inflate(R.layout.yellow_toast,
                            (ViewGroup) season.findViewById(R.id.custom_toast_layout));

                    TextView text = (TextView) layout.findViewById(R.id.textToShow);
                    text.setText(season.episodes.getJSONObject(0).getString("codeError"));
                    // getDimension already returns pixels, so the size is applied in
                    // COMPLEX_UNIT_PX to avoid scaling it twice.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, season.getResources().getDimension(R.dimen.yellow_toast_text_size));
                    Toast toast = new Toast(season.getApplicationContext());
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                }
                else if(season.episodes.getJSONObject(0).getString("success").equals("404i"))
                {
                    // Code 404i hides every row and shows the retry button and icon.
                    // SeasonChosenRetryListener hides them again before it refetches.
                    season.episodeCount = 0 ;
                    Button tryAgainButton = (Button)season.findViewById(R.id.listEpisodeTryAgainButton);
                    ImageView iv = (ImageView)season.findViewById(R.id.listEpisodeRefreshIcon);

                    iv.setVisibility(View.VISIBLE);
                    tryAgainButton.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // save array first (jsonArray -> string)
            SharedPreferences prefs = season.getApplicationContext().getSharedPreferences("STZarray", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;

            editor = prefs.edit();

            // Error answers are cached too, under the same key as a real list.
            editor.putString(season.prefKey, season.episodes.toString());

            editor.commit();


            // Setting the adapter again makes the list read the new count, including the 0 set for
            // errors.
            season.listView.setAdapter(season.adapter);
            ApiClient.dismissProgressDialog();
        }

        /** The system calls this to perform work in a worker thread and
         * delivers it the parameters given to AsyncTask.execute() */
        @Override
        protected JSONArray doInBackground(String... urls) {
            return requestSeasonList(urls);
        }

        /** The system calls this to perform work in the UI thread and delivers
         * the result from doInBackground() */
        @Override
        protected void onPostExecute(JSONArray result) {
            showSeasonList(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ApiClient.showProgressDialog(season);
        }


    }

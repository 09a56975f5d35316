/*
 * Fetches the anime list of a chosen genre off the UI thread and shows it in anime_genre_chosen.
 * onPreExecute shows the progress dialog, and the worker thread posts genre.params to the first
 * URL. onPostExecute stores the array and its length in the activity and checks the first object's
 * success code for a toast or the retry controls. It then caches the array text under
 * genre.prefKey in STZarray, rebinds the list and dismisses the dialog. The activity's params,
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

class GenreChosenLoadTask extends AsyncTask<String, Void, JSONArray> {

        final anime_genre_chosen genre;

        GenreChosenLoadTask(anime_genre_chosen genre) {
            this.genre = genre;
        }

        protected JSONArray requestGenreList(String... urls) {

            // Only the first URL is used. params is read here on the worker thread, so the
            // activity must not replace it while the task runs.
            return ApiClient.executePost(urls[0], genre.params);

        }

        // Populate the list view with the fetched items.
        protected void showGenreList(JSONArray arrayFromTask) {
            genre.episodes = arrayFromTask;
            // The count starts as the full array length, so a lone error object would count as one
            // row until a check below sets it to 0.
            genre.episodeCount = genre.episodes.length();
            Log.e("anime genre chosen array", String.valueOf(genre.episodes));
            Log.e("anime genre chosen array size", String.valueOf(genre.episodeCount));

            try{
                // Only element 0 is checked. If it has no success key, getString throws and the
                // catch leaves the count at the array length, so the list is shown. An empty array
                // also throws here and keeps its count of 0.
                if(genre.episodes.getJSONObject(0).getString("success").equals("7"))
                {
                    // Code 7 hides every row and shows the same object's codeError text in the
                    // yellow toast.
                    genre.episodeCount = 0 ;
                    // custom toast here
                    LayoutInflater inflater = genre.getLayoutInflater();
                    View layout = inflater.inflate(R.layout.yellow_toast,
                            (ViewGroup) genre.findViewById(R.id.custom_toast_layout));

                    TextView text = (TextView) layout.findViewById(R.id.textToShow);
                    text.setText(genre.episodes.getJSONObject(0).getString("codeError"));
                    // getDimension already returns pixels, so the size is applied in
                    // COMPLEX_UNIT_PX to avoid scaling it twice.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, genre.getResources().getDimension(R.dimen.yellow_toast_text_size));
                    Toast toast = new Toast(genre.getApplicationContext());
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                }
                else if(genre.episodes.getJSONObject(0).getString("success").equals("404i"))
                {
                    // Code 404i hides every row and shows the retry button and icon.
                    // GenreChosenRetryListener hides them again before it refetches.
                    genre.episodeCount = 0 ;
                    Button tryAgainButton = (Button)genre.findViewById(R.id.listEpisodeTryAgainButton);
                    ImageView iv = (ImageView)genre.findViewById(R.id.listEpisodeRefreshIcon);

                    iv.setVisibility(View.VISIBLE);
                    tryAgainButton.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // save array first (jsonArray -> string)
            SharedPreferences prefs = genre.getApplicationContext().getSharedPreferences("STZarray", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;

            editor = prefs.edit();

            // Error answers are cached too, under the same key as a real list.
            editor.putString(genre.prefKey, genre.episodes.toString());

            editor.commit();


            // Setting the adapter again makes the list read the new count, including the 0 set for
            // errors.
            genre.listView.setAdapter(genre.adapter);
            ApiClient.dismissProgressDialog();
        }

        /** The system calls this to perform work in a worker thread and
         * delivers it the parameters given to AsyncTask.execute() */
        @Override
        protected JSONArray doInBackground(String... urls) {
            return requestGenreList(urls);
        }

        /** The system calls this to perform work in the UI thread and delivers
         * the result from doInBackground() */
        @Override
        protected void onPostExecute(JSONArray result) {
            showGenreList(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ApiClient.showProgressDialog(genre);
        }


    }

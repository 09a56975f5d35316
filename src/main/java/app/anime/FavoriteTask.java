/*
 * Posts a favorite change and keeps the button in step with it. onPreExecute shows a progress
 * dialog and flips the fragment's isFavorite straight away. doInBackground posts postParams to the
 * given URL. onPostExecute flips the state back if ApiClient reports a failure, redraws the button
 * from the final state and dismisses the dialog. Because the task reads the fragment's fields
 * directly, postParams must be filled before execute is called.
 */
package app.anime;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.net.ApiClient;

import com.torrofen.torrofen.R;

import org.json.JSONArray;

class FavoriteTask extends AsyncTask {
    FavoriteTask(AnimeInfoFragment animeInfoFragment) {
        super();

        this.fragment = animeInfoFragment;
    }

    final AnimeInfoFragment fragment;

    /**
     * Only the first URL is used.
     */
    protected JSONArray requestFavorite(String... urls) {
        return ApiClient.executePost(urls[0], this.fragment.postParams);
    }

    protected void updateFavoriteUi(JSONArray data) {
        // A failed request changed nothing, so the state flipped before it is turned back
        if (ApiClient.isFailureMarker(data))
            this.fragment.isFavorite = this.fragment.isFavorite.equals("no") ? "yes" : "no";

        // Example: state "no" before the click becomes "yes", and a successful request leaves the
        // gray remove button; on failure the state goes back to "no" and the add button is shown.
        if (this.fragment.isFavorite.equals("no")) {
            this.fragment.favoriteButton.setBackground(this.fragment.getResources().getDrawable(R.drawable.bg_button_repeat));
            this.fragment.favoriteButton.setText(this.fragment.getResources().getString(R.string.add_to_favorite));
        } else {
            this.fragment.favoriteButton.setBackground(this.fragment.getResources().getDrawable(R.drawable.bg_button_gray));
            this.fragment.favoriteButton.setText(this.fragment.getResources().getString(R.string.remove_from_favorite));
        }

        this.fragment.PD.dismiss();
    }

    @Override
    protected Object doInBackground(Object[] args) {
        // The raw AsyncTask passes the arguments as Object[]; the cast succeeds because the caller
        // passes a String[] as the varargs array itself.
        return requestFavorite((String[]) args);
    }

    @Override
    protected void onPostExecute(Object data) {
        updateFavoriteUi((JSONArray) data);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The dialog is not cancelable (last argument false), so it stays until updateFavoriteUi
        // dismisses it.
        this.fragment.PD = ProgressDialog.show(fragment.getActivity(), null, null, true, false);
        this.fragment.PD.setContentView(R.layout.progress_layout);

        // The favorite state is flipped before the request is sent
        if (this.fragment.isFavorite.equals("no"))
            this.fragment.isFavorite = "yes";
        else
            this.fragment.isFavorite = "no";
    }

}

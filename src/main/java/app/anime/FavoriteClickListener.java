/*
 * Handles clicks on AnimeInfoFragment's favorite button. A "not_member" state only shows an alert.
 * Otherwise it writes the request form into the fragment's postParams and starts a FavoriteTask
 * that posts it to the favorite endpoint. The form holds the stored email, the anime id, and add
 * or remove chosen from the current state.
 */
package app.anime;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import app.net.ApiClient;

import com.torrofen.torrofen.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

class FavoriteClickListener implements View.OnClickListener {
    final AnimeInfoFragment fragment;

    FavoriteClickListener(AnimeInfoFragment animeInfoFragment)
    {
        fragment = animeInfoFragment;
    }

    @Override
    public void onClick(View v)
    {

        Log.e(this.fragment.logTag, "addToFavoriteButton pressed");

        if(this.fragment.isFavorite.equals("not_member")) {
            ApiClient.showAlertDialog(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.not_member_title), this.fragment.getResources().getString(R.string.not_member_message), this.fragment.getResources().getString(R.string.error_ok));
        } else {
            // The email is read from private preferences under "kEmailKey"; if the key is absent,
            // null is sent as the value.
            SharedPreferences user = this.fragment.getActivity().getSharedPreferences("STZoref", Context.MODE_PRIVATE);

            this.fragment.postParams = new ArrayList<>(2);

            this.fragment.postParams.add(new BasicNameValuePair("email", user.getString("kEmailKey", null)));
            this.fragment.postParams.add(new BasicNameValuePair("anime", this.fragment.animeId));

            // The action follows the state before the click: "no" requests add, and any other
            // value requests remove. FavoriteTask flips the state afterwards.
            if (this.fragment.isFavorite.equals("no"))
                this.fragment.postParams.add(new BasicNameValuePair("add_remove", "add"));
            else
                this.fragment.postParams.add(new BasicNameValuePair("add_remove", "remove"));

            // Each click creates a new task, because an AsyncTask instance runs only once.
            new FavoriteTask(this.fragment).execute(new String[]{"http://" + ApiClient.getApiUrl() + "/favorite_ar.php"});
        }
    }
}

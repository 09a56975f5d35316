/*
 * Builds the anime detail page from the episode data cached by inside_anime. The object at index 0
 * of that array supplies the anime's fields, and the object at index 1 supplies its favorite
 * state. All fields are read into instance fields before any view is filled, so a JSON error
 * returns the inflated layout unfilled. The favorite button's look follows isFavorite, and
 * FavoriteClickListener and FavoriteTask then read and write this fragment's fields directly.
 */
package app.anime;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.ApiClient;

import com.torrofen.torrofen.R;

import five.pages.inside_anime;

import image.ImageLoader;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

public class AnimeInfoFragment extends Fragment {

    /**
     * FavoriteTask creates this dialog before each favorite request and dismisses it when the
     * request finishes.
     */
    public ProgressDialog PD;
    Button favoriteButton;
    public ImageLoader imageLoader;
    /**
     * Holds the favorite state as the server sent it; the code compares it with "yes", "no" and
     * "not_member", and FavoriteTask flips it between "yes" and "no".
     */
    String isFavorite;
    String logTag = "inside anime info";
    String animeId;
    String animeName;
    String tag;
    String description;
    String ageRating;
    String releaseDate;
    String status;
    String coverUrl;
    /**
     * FavoriteClickListener fills these form fields just before FavoriteTask posts them.
     */
    List<NameValuePair> postParams;
    JSONArray episodes = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.inside_anime_info, container, false);

        imageLoader = new ImageLoader(getActivity().getApplicationContext());

        // EpisodeListFragment reads this same array; this fragment uses the objects at index 0 and
        // 1, and the episode list uses the array at index 2.
        episodes = inside_anime.getCachedEpisodes();

        try {
            Log.e(logTag, "Data: " + episodes);
            isFavorite = episodes.getJSONObject(1).getString("is_favorite");
            animeId = episodes.getJSONObject(0).getString("id");
            animeName = episodes.getJSONObject(0).getString("name");
            tag = episodes.getJSONObject(0).getString("tag");
            description = episodes.getJSONObject(0).getString("description");
            coverUrl = "http://"+ApiClient.getBaseUrl()+"templates/starzstyle/anime-cover/"+tag+".jpg";
            ageRating = episodes.getJSONObject(0).getString("anime_age");
            releaseDate = episodes.getJSONObject(0).getString("anime_realease");
            status = episodes.getJSONObject(0).getString("anime_status");
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning here leaves the text views unset and the favorite button without a click
            // listener.
            return rootView;
        }

        TextView animeNameTxt = (TextView)rootView.findViewById(R.id.animeNameInfo);
        TextView animeStoryTxt = (TextView)rootView.findViewById(R.id.animeStoryInfo);

        TextView animeAgeTxt = (TextView)rootView.findViewById(R.id.animeAgeInfo);
        TextView animeStatusTxt = (TextView)rootView.findViewById(R.id.animeStatusInfo);
        TextView animeDateTxt = (TextView)rootView.findViewById(R.id.animeDateInfo);
        ImageView coverImage = (ImageView)rootView.findViewById(R.id.animeCoverInfo);

        animeNameTxt.setText(animeName);
        // The text is decoded twice: the first pass turns escaped entities into markup text, and
        // the second renders that markup.
        animeStoryTxt.setText(Html.fromHtml(Html.fromHtml(description).toString()));

        animeAgeTxt.setText(Html.fromHtml("<b>التصنيف العمري:</b> "+ageRating));
        animeStatusTxt.setText(Html.fromHtml("<b>الحالة:</b> "+status));
        animeDateTxt.setText(Html.fromHtml("<b>تاريخ اول عرض:</b> "+releaseDate));

        // Only the exact string "17+" gets red; every other rating gets green.
        if(ageRating.equals("17+"))
            animeAgeTxt.setTextColor(Color.parseColor("#c01c1c"));
        else
            animeAgeTxt.setTextColor(Color.parseColor("#70c01c"));

        imageLoader.displayImage(coverUrl, coverImage);

        favoriteButton = (Button)rootView.findViewById(R.id.addToFavoriteButton);

        // Any value other than "yes", including "not_member", shows the add state.
        if(isFavorite.equals("yes")) {
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.bg_button_gray));
            favoriteButton.setText(getResources().getString(R.string.remove_from_favorite));
        }
        else {
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.bg_button_repeat));
            favoriteButton.setText(getResources().getString(R.string.add_to_favorite));
        }

        favoriteButton.setOnClickListener(new FavoriteClickListener(this));

        return rootView;
    }


}

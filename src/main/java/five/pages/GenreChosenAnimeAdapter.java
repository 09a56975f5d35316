/*
 * Binds the anime list of a chosen genre to anime_row rows. anime_genre_chosen holds the JSON
 * array and its count, which GenreChosenLoadTask sets before it rebinds the list. Each row shows
 * an item's name, video total and id, and its cover image is fetched by tag through the shared
 * ImageLoader.
 */
package five.pages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.ApiClient;

import com.torrofen.torrofen.R;

import image.ImageLoader;

import org.json.JSONException;

public class GenreChosenAnimeAdapter extends BaseAdapter {

    final anime_genre_chosen genre;	// outer object
    private Activity activity;
    private LayoutInflater inflater=null;
    public ImageLoader thumbLoader;


    public GenreChosenAnimeAdapter(anime_genre_chosen parentActivity, Activity a) {
        this.genre = parentActivity;
        activity = a;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        thumbLoader = new ImageLoader(activity.getApplicationContext());
    }

    @Override
    public int getCount() {
        // The count is used as given. GenreChosenLoadTask sets it to 0 for its two error codes,
        // and it must not exceed the length of episodes, or binding fails for the extra rows and
        // they keep whatever text they had.
        return genre.episodeCount;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the JSON object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.anime_row, null);

        TextView title = (TextView)vi.findViewById(R.id.anime_title); // title
        TextView subtitle = (TextView)vi.findViewById(R.id.anime_detail); // detail
        ImageView thumb_image=(ImageView)vi.findViewById(R.id.anime_thumb); // thumb image
        // The id is written into the row's own text view so a click handler can read it back from
        // the row.
        TextView animeId = (TextView)vi.findViewById(R.id.anime_id); // anime id

        // A missing key stops binding at that field, and later fields keep a recycled row's old
        // text. The cover is then not requested.
        try
        {
            // Setting all values in listview
            title.setText(String.valueOf(genre.episodes.getJSONObject(position).getString("name")));

            subtitle.setText(String.valueOf(genre.episodes.getJSONObject(position).getString("total_videos")));

            animeId.setText(String.valueOf(genre.episodes.getJSONObject(position).getString("id")));

            thumbLoader.displayImage("http://" + ApiClient.getBaseUrl() + "templates/starzstyle/anime-cover/" + genre.episodes.getJSONObject(position).getString("tag") + ".jpg" ,thumb_image);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return vi;
    }
}

package five.pages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

import org.json.JSONException;

import app.net.ApiClient;
import image.ImageLoader;

/**
 * The Adapter backing the list view that contains the list of ongoing anime. Returns through
 * {@code convert view} the retrieved view that was inflated from the
 * R.layout.anime_row file. The items the adapter refers to are located
 * in R.id.anime_title, R.id.anime_detail, R.id.anime_thumb and R.id.anime_id
 *
 */
public class AnimeOngoingAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    public ImageLoader imageLoader;
    final anime_ongoing activity;
    private Activity context;

    public AnimeOngoingAdapter(anime_ongoing activity, Activity context) {
        this.activity = activity;
        // pass in the current activity context
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Built on the application context rather than on the activity.
        imageLoader=new ImageLoader(context.getApplicationContext());

    }

    /**
     * Because of this rule, a response holding exactly one entry also shows no rows.
     */
    @Override
    public int getCount() {
        return activity.episodeCount == 1 ? 0 : activity.episodeCount;   // a count of 1 means the list is empty
    }

    @Override
    public Object getItem(int position) {
        // Item and id are only the position; the click listener reads the row's text views
        // instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {



        // Recycled rows are reused as they are; every field below is overwritten unless a
        // JSONException stops part way, which leaves the old row's later values in place.
        if (convertView == null) convertView = this.inflater.inflate(R.layout.anime_row, null);

        TextView title = (TextView) convertView.findViewById(R.id.anime_title);
        TextView detail = (TextView) convertView.findViewById(R.id.anime_detail);
        ImageView thumb_image=(ImageView)convertView.findViewById(R.id.anime_thumb);
        TextView anime_id = (TextView) convertView.findViewById(R.id.anime_id);

        try {
            title.setText(String.valueOf(activity.episodes.getJSONObject(position).getString("name")));
            // The detail line shows the total_videos value, not a description.
            detail.setText(String.valueOf(activity.episodes.getJSONObject(position).getString("total_videos")));
            anime_id.setText(String.valueOf(activity.episodes.getJSONObject(position).getString("id")));

            //image url: template dir + anime cover dir + tag data + extension .jpg
            String url = "http://" + ApiClient.getBaseUrl()+"templates/starzstyle/anime-cover/"+activity.episodes.getJSONObject(position).getString("tag")+".jpg" ;
            // A tag of abc yields getBaseUrl() followed by
            // templates/starzstyle/anime-cover/abc.jpg; no separator is added after the base URL.
            imageLoader.displayImage(url,thumb_image);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return convertView;
    }
}

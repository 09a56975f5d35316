/*
 * Feeds the new_episodes list with one episode_row view per entry of the activity's episodes JSON
 * array. The adapter keeps no data of its own: the count and every field are read from
 * activity.episodes and activity.episodeCount at call time. Both therefore have to be set before
 * the adapter is attached or the list redrawn. Thumbnails are loaded through an ImageLoader built
 * on the application context.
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

public class EpisodesAdapter extends BaseAdapter {

    final new_episodes activity;
    private LayoutInflater inflater = null;
    private Activity context;
    public ImageLoader imageLoader;

    public EpisodesAdapter(new_episodes a, Activity ctx) {
        super();
        activity = a;
        context = ctx;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(context.getApplicationContext());
    }

    @Override
    public int getCount() {
        // A count of 1 is treated as no data and gives an empty list; any other value is passed
        // through. For example, 1 gives 0 rows and 12 gives 12 rows.
        return (activity.episodeCount == 1 ? 0 : activity.episodeCount);
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the JSON entry; EpisodeItemClickListener reads
        // row values from the views instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Rows are recycled: a new episode_row is inflated only when the list passes no old view,
        // and the fields below are set again on each call.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.episode_row, null);
        }
        TextView title = (TextView) vi.findViewById(R.id.episode_title); // title
        TextView detail = (TextView) vi.findViewById(R.id.episode_detail); // category name
        ImageView thumbImage = (ImageView) vi.findViewById(R.id.episode_thumb); // thumb image
        TextView uniq_id = (TextView) vi.findViewById(R.id.episode_uniqid);  //uniq_id
        TextView category = (TextView) vi.findViewById(R.id.episode_category_id);  //category_id
        TextView category_name = (TextView) vi.findViewById(R.id.episode_category_name);  //category_name

        try {
            // Each value comes from the entry at position. detail and category_name both get
            // category_name, and the second copy is read back by the click listener. The thumbnail
            // address is the API base URL followed by the uniq_id with a -1.jpg suffix. A missing
            // key throws JSONException, which skips the remaining setters, so a recycled row keeps
            // whatever those views held before.
            title.setText(String.valueOf(activity.episodes.getJSONObject(position).getString("video_title_shrink")));
            detail.setText(String.valueOf(activity.episodes.getJSONObject(position).getString("category_name")));
            uniq_id.setText(String.valueOf(activity.episodes.getJSONObject(position).getString("uniq_id")));
            category.setText(String.valueOf(activity.episodes.getJSONObject(position).getString("category")));
            category_name.setText(String.valueOf(activity.episodes.getJSONObject(position).getString("category_name")));
            imageLoader.displayImage("http://" + ApiClient.getBaseUrl() + "uploads/thumbs/" + activity.episodes.getJSONObject(position).getString("uniq_id")+"-1.jpg", thumbImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vi;
    }
}

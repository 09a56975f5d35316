/*
 * List adapter for beingwatch_episodes that reads rows directly from that activity's episodes JSON
 * array and count field, which BeingWatchLoadTask fills before it attaches this adapter. Each row
 * uses the episode_row layout and shows the title, category and thumbnail. It also carries id and
 * category text that BeingWatchItemClickListener reads back when a row is tapped. Thumbnails are
 * fetched by URL through an ImageLoader built on the application context.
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
import image.ImageLoader;

import com.torrofen.torrofen.R;

import org.json.JSONException;

public class BeingWatchAdapter extends BaseAdapter {
    public BeingWatchAdapter(beingwatch_episodes episodes, Activity activity) {
        super();
        beingWatchEpisodes = episodes;
        context = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(activity.getApplicationContext());
    }

    @Override
    public int getCount() {
        // a single entry marks a failed load, so no rows are shown
        return beingWatchEpisodes.count != 1 ? beingWatchEpisodes.count : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the JSON object, so callers take data from the row
        // views or the episodes array.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the ListView passes one in, so every field below is set
        // again on each call to replace the old text.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.episode_row, null);
        TextView titleView = (TextView) convertView.findViewById(R.id.episode_title);
        TextView detailView = (TextView) convertView.findViewById(R.id.episode_detail);
        ImageView thumbView = (ImageView) convertView.findViewById(R.id.episode_thumb);
        TextView uniqIdView = (TextView) convertView.findViewById(R.id.episode_uniqid);
        TextView categoryIdView = (TextView) convertView.findViewById(R.id.episode_category_id);
        TextView categoryNameView = (TextView) convertView.findViewById(R.id.episode_category_name);
        // Each field fetches the object at position again. A missing key throws JSONException,
        // which skips the remaining setters, so those views keep earlier values.
        try {
            titleView.setText(String.valueOf(beingWatchEpisodes
                    .episodes.getJSONObject(position).getString("video_title_shrink")));
            detailView.setText(String.valueOf(beingWatchEpisodes
                    .episodes.getJSONObject(position).getString("category_name")));
            uniqIdView.setText(String.valueOf(beingWatchEpisodes
                    .episodes.getJSONObject(position).getString("uniq_id")));
            categoryIdView.setText(String.valueOf(beingWatchEpisodes
                    .episodes.getJSONObject(position).getString("category")));
            categoryNameView.setText(String.valueOf(beingWatchEpisodes
                    .episodes.getJSONObject(position).getString("category_name")));
            imageLoader.displayImage("http://" + ApiClient.getBaseUrl() + "uploads/thumbs/" + beingWatchEpisodes
                    .episodes.getJSONObject(position).getString("uniq_id") + "-1.jpg", thumbView);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * The activity whose episodes and count fields are read on every getCount and getView call.
     */
    final beingwatch_episodes beingWatchEpisodes;
    private Activity context;
    private LayoutInflater inflater;
    public ImageLoader imageLoader;
}

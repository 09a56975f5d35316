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

/**
 * Fills episode_row views from beingWatchEpisodes.episodes. It reads the activity's fields on
 * every call, so it must be set again after they change.
 */
public class BeingWatchAdapter extends BaseAdapter {
    public BeingWatchAdapter(beingwatch_episodes episodes, Activity activity) {
        super();
        inflater = null;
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
    public Object getItem(int i) {
        // The position serves as both item and id. Click listeners read row data from the views
        // instead.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        View view1 = view;
        if (view1 == null)
            view1 = inflater.inflate(R.layout.episode_row, null);
        TextView textview = (TextView) view1.findViewById(R.id.episode_title);
        TextView textview1 = (TextView) view1.findViewById(R.id.episode_detail);
        ImageView imageview = (ImageView) view1.findViewById(R.id.episode_thumb);
        TextView textview2 = (TextView) view1.findViewById(R.id.episode_uniqid);
        TextView textview3 = (TextView) view1.findViewById(R.id.episode_category_id);
        TextView textview4 = (TextView) view1.findViewById(R.id.episode_category_name);
        // episode_detail and episode_category_name both get category_name. The "category" field
        // goes to the id view.
        try {
            textview.setText(String.valueOf(beingWatchEpisodes
                    .episodes.getJSONObject(i).getString("video_title_shrink")));
            textview1.setText(String.valueOf(beingWatchEpisodes
                    .episodes.getJSONObject(i).getString("category_name")));
            textview2.setText(String.valueOf(beingWatchEpisodes
                    .episodes.getJSONObject(i).getString("uniq_id")));
            textview3.setText(String.valueOf(beingWatchEpisodes
                    .episodes.getJSONObject(i).getString("category")));
            textview4.setText(String.valueOf(beingWatchEpisodes
                    .episodes.getJSONObject(i).getString("category_name")));
            imageLoader.displayImage((new StringBuilder("http://")).append(ApiClient.getBaseUrl()).
                            append("uploads/thumbs/").append(beingWatchEpisodes
                    .episodes.getJSONObject(i).getString("uniq_id")).append("-1.jpg").toString(),
                    imageview);
        } catch (JSONException jsonexception1) {
            // A malformed entry is only logged, and the row is still returned.
            jsonexception1.printStackTrace();
        }
        return view1;
    }

    final beingwatch_episodes beingWatchEpisodes;
    private Activity context;
    private LayoutInflater inflater;
    public ImageLoader imageLoader;
}

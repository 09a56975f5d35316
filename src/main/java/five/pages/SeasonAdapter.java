package five.pages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrofen.torrofen.R;

import org.json.JSONException;

import image.ImageLoader;

/**
 * The Adapter backing the list view that contains the list of anime seasons. Returns through
 * {@code convert view} the retrieved view that was inflated from the
 * R.layout.anime_season_choose file. The items the adapter refers to are located
 * in R.id.season_title and R.id.anime_ids
 *
 */
public class SeasonAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    public ImageLoader imageLoader;
    final anime_season activity;
    private Activity context;

    public SeasonAdapter(anime_season activity, Activity context) {
        this.activity = activity;
        // pass in the current activity context
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Built on the application context rather than on the activity.
        imageLoader=new ImageLoader(context.getApplicationContext());

    }

    /**
     * A one-entry response also counts as empty under this rule and shows no rows.
     */
    @Override
    public int getCount() {
        return activity.episodeCount == 1 ? 0 : activity.episodeCount;   // a count of 1 means the list is empty
    }

    @Override
    public Object getItem(int position) {
        // Item and id are only the position; the click listener reads the row views instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Recycled rows keep their old text wherever a JSONException stops the updates below.
        if (convertView == null) convertView = this.inflater.inflate(R.layout.anime_season_choose, null);

        TextView season_title = (TextView) convertView.findViewById(R.id.season_title);
        TextView anime_ids = (TextView) convertView.findViewById(R.id.anime_ids);


        try {
            season_title.setText(String.valueOf(activity.episodes.getJSONObject(position).getString("season_title")));
            // The JSON key is animes_ids while the view is anime_ids.
            anime_ids.setText(String.valueOf(activity.episodes.getJSONObject(position).getString("animes_ids")));

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return convertView;
    }
}

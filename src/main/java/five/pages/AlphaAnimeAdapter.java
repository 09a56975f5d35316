/*
 * Shows anime_alpha's anime list. Each row's name, video total and id come from the matching
 * object of activity.episodes, and ImageLoader fetches the row's cover from a URL built from the
 * API base and the object's tag. The row count is read from episodeCount, which AlphaAnimeLoadTask
 * sets together with episodes when a load finishes, so the list should be bound only after that.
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

/**
 * Binds rows from anime_alpha.episodes. The row count comes from episodeCount, which must match
 * that array's length.
 */
public class AlphaAnimeAdapter extends BaseAdapter {

    final anime_alpha activity;
    private LayoutInflater inflater = null;
    private Activity context;
    public ImageLoader imageLoader;

    public AlphaAnimeAdapter(anime_alpha a, Activity ctx) {
        super();
        activity = a;
        context = ctx;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(context.getApplicationContext());
    }

    @Override
    public int getCount() {
        // The load task treats a one-element result as a failed load and shows the try-again
        // button. So a count of 1 gives an empty list, not one row.
        return (activity.episodeCount == 1 ? 0 : activity.episodeCount);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row passed in by the list is reused, and only a fresh row is inflated.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.anime_row, null);
        }
        TextView title = (TextView) vi.findViewById(R.id.anime_title); // title
        TextView detail = (TextView) vi.findViewById(R.id.anime_detail); // total videos
        ImageView thumbImage = (ImageView) vi.findViewById(R.id.anime_thumb); // thumb image
        TextView anime_id = (TextView) vi.findViewById(R.id.anime_id); // id

        try {
            title.setText(String.valueOf(activity.episodes.getJSONObject(position).getString("name")));
            detail.setText(String.valueOf(activity.episodes.getJSONObject(position).getString("total_videos")));
            anime_id.setText(String.valueOf(activity.episodes.getJSONObject(position).getString("id")));
            imageLoader.displayImage("http://" + ApiClient.getBaseUrl() + "templates/starzstyle/anime-cover/" + activity.episodes.getJSONObject(position).getString("tag") + ".jpg", thumbImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vi;
    }
}

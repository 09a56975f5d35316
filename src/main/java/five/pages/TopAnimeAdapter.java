/*
 * Backs the top-anime list with rows built from the anime_top screen's topAnimeArray, the same way
 * as the season adapter. The row count comes from episodeCount, which TopLoadTask sets before it
 * attaches this adapter. The id text written into each row is what TopItemClickListener reads back
 * when a row is tapped. When a fetch yields exactly one element, the list stays empty and
 * TopLoadTask shows the retry controls instead.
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

public class TopAnimeAdapter extends BaseAdapter {

    /**
     * Shared with anime_top: the adapter reads topAnimeArray and episodeCount from it on every
     * call, never from a copy.
     */
    final anime_top activity;	// outer object

    private Activity context;
    private LayoutInflater inflater=null;
    public ImageLoader thumbLoader;


    public TopAnimeAdapter(anime_top parentActivity, Activity a) {
        this.activity = parentActivity;
        context = a;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        thumbLoader = new ImageLoader(context.getApplicationContext());
    }

    @Override
    public int getCount() {
        // A count of 1 is shown as an empty list, matching the case where TopLoadTask reveals the
        // try-again button. A count of 0 gives 0 and a count of 5 gives 5.
        if(activity.episodeCount == 1) {
            return 0 ;
        } else {
            return activity.episodeCount ;
        }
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
        View vi=convertView;
        // A recycled row is reused; its text and image views are found again on each call.
        if(convertView==null)
            vi = inflater.inflate(R.layout.anime_row, null);

        TextView title = (TextView)vi.findViewById(R.id.anime_title); // title
        TextView subtitle = (TextView)vi.findViewById(R.id.anime_detail); // detail
        ImageView thumb_image=(ImageView)vi.findViewById(R.id.anime_thumb); // thumb image
        TextView animeId = (TextView)vi.findViewById(R.id.anime_id); // anime id

        // Each field reads the entry at position again. A JSONException stops the block at the
        // failing field, so earlier fields keep their new values and the rest keep the row's
        // previous content.
        try
        {
            // Setting all values in listview
            title.setText(String.valueOf(activity.topAnimeArray.getJSONObject(position).getString("name")));

            subtitle.setText(String.valueOf(activity.topAnimeArray.getJSONObject(position).getString("total_videos")));

            animeId.setText(String.valueOf(activity.topAnimeArray.getJSONObject(position).getString("id")));

            // The cover URL is the API base URL, a fixed cover path and the entry's tag plus .jpg.
            thumbLoader.displayImage("http://" + ApiClient.getBaseUrl() + "templates/starzstyle/anime-cover/" + activity.topAnimeArray.getJSONObject(position).getString("tag") + ".jpg" ,thumb_image);

            }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return vi;
    }
}

/*
 * Supplies the rows of EpisodeListFragment's list. Each row is bound from the JSON object at that
 * row's position inside the array at index 2 of the fragment's cached episodes. The row count
 * comes from the fragment's episodeCount, so the fragment sets that count before attaching this
 * adapter. Hidden text views in each row hold the id and category data that EpisodeClickListener
 * reads back on a click, and ImageLoader loads the thumbnails off the main thread.
 */
package app.anime;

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

public class EpisodeAdapter extends BaseAdapter {
    final EpisodeListFragment fragment;
    public ImageLoader imageLoader;
    private Activity activity;
    private LayoutInflater inflater = null;

    public EpisodeAdapter(EpisodeListFragment episodeListFragment, Activity a)
    {
        fragment = episodeListFragment;
        activity = a;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(activity.getApplicationContext());
    }

    @Override
    public int getCount()
    {
        // This must equal the length of the array at index 2; a larger count makes getView's reads
        // throw JSONException, which is caught.
        return fragment.episodeCount;
    }

    @Override
    public Object getItem(int position) {
        // The position itself is returned; getItem exposes no episode object.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent)
    {

        var view = convertView;

        // A recycled row is reused; if a JSON read fails partway, the fields not yet set keep that
        // row's earlier text.
        if(view == null)
            view = inflater.inflate(R.layout.episode_row, null);

        var episodeTitle = (TextView)view.findViewById(R.id.episode_title);
        var episodeDetail = (TextView)view.findViewById(R.id.episode_detail);
        var episodeThumb = (ImageView)view.findViewById(R.id.episode_thumb);

        var episodeId = (TextView)view.findViewById(R.id.episode_uniqid);
        var episodeCategoryId = (TextView)view.findViewById(R.id.episode_category_id);
        var episodeCategoryName = (TextView)view.findViewById(R.id.episode_category_name);
        try {
            episodeTitle.setText(String.valueOf(fragment.episodes.getJSONArray(2).getJSONObject(position).getString("video_title_shrink")));
            episodeDetail.setText(String.valueOf(fragment.episodes.getJSONArray(2).getJSONObject(position).getString("category_name")));
            // These three views are not shown as content; EpisodeClickListener reads them to build
            // its intent.
            episodeId.setText(String.valueOf(fragment.episodes.getJSONArray(2).getJSONObject(position).getString("uniq_id")));
            episodeCategoryId.setText(String.valueOf(fragment.episodes.getJSONArray(2).getJSONObject(position).getString("category")));
            episodeCategoryName.setText(String.valueOf(fragment.episodes.getJSONArray(2).getJSONObject(position).getString("category_name")));

            String url = "http://"+ApiClient.getBaseUrl()+"uploads/thumbs/"+fragment.episodes.getJSONArray(2).getJSONObject(position).getString("uniq_id")+"-1.jpg";
            imageLoader.displayImage(url, episodeThumb);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return view;
    }


}

/*
 * Binds search result rows to the JSON array held by the search activity. getCount returns
 * searchActivity.episodeCount, which SearchTask sets, and getView reads the object at the same
 * index from searchActivity.episodes. Each row stores the title, category name, uniq_id and
 * category id in its TextViews. SearchItemClickListener reads those values back from the clicked
 * row to open an episode, and the thumbnail is loaded through ImageLoader.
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

import com.torrofen.torrofen.R;

import app.net.ApiClient;

import image.ImageLoader;

import org.json.JSONException;

public class EpisodeAdapter extends BaseAdapter  {
	final search searchActivity; 
	
   private Activity activity;
 
   public ImageLoader imageLoader;
    private LayoutInflater inflater = null;

  
 
    public EpisodeAdapter(search s,Activity a) {
    searchActivity = s; 
	activity = a;
    inflater = (LayoutInflater)activity. getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    imageLoader = new ImageLoader(activity.getApplicationContext());


    }


    public int getCount() {
        // SearchTask sets this to zero for an error response, so no rows are drawn even though
        // episodes still holds the error object.
        return searchActivity.episodeCount;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;

        // Recycled views are reused as they are, and every field below is overwritten, so no old
        // row data survives.
        if(convertView==null)
            vi = inflater.inflate(R.layout.episode_row, null);

        TextView title = (TextView) vi.findViewById(R.id.episode_title); // title
        TextView episodeNumber = (TextView) vi.findViewById(R.id.episode_detail);
        // This view and the two category views carry values that SearchItemClickListener reads
        // back when the row is tapped.
        TextView uniqID = (TextView) vi.findViewById(R.id.episode_uniqid);
      

        ImageView thumb_image=(ImageView)vi.findViewById(R.id.episode_thumb); // thumb image
        TextView episode_category_id = (TextView) vi.findViewById(R.id.episode_category_id);
        TextView episode_category_name = (TextView) vi.findViewById(R.id.episode_category_name);
    
        try {
        	title.setText(String.valueOf(searchActivity.episodes.getJSONObject(position).getString("video_title_shrink")));
        	// category_name appears in the detail view and is also stored separately in
        	// episode_category_name below.
        	episodeNumber.setText(String.valueOf(searchActivity.episodes.getJSONObject(position).getString("category_name")));
        	uniqID.setText(String.valueOf(searchActivity.episodes.getJSONObject(position).getString("uniq_id")));
			episode_category_id.setText(String.valueOf(searchActivity.episodes.getJSONObject(position).getString("category")));
			episode_category_name.setText(String.valueOf(searchActivity.episodes.getJSONObject(position).getString("category_name")));
        	// The thumbnail URL comes from uniq_id; for example, uniq_id "x1" gives the base URL
        	// followed by uploads/thumbs/x1-1.jpg.
        	String img_url = "http://"+ApiClient.getBaseUrl()+"uploads/thumbs/"+searchActivity.episodes.getJSONObject(position).getString("uniq_id")+"-1.jpg";
			imageLoader.displayImage(img_url, thumb_image);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

         
        return vi;
    }
}

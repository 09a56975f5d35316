/*
 * Binds the rows of the favourites list to the JSON array held by the user_favorite activity. The
 * row count comes from owner.pageNumber and each row's data from owner.episodes at the same
 * position, so both must be set, as FavoritesTask does, before the adapter is attached. Each row
 * shows name, total_videos and id, and a cover image is loaded through ImageLoader.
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

public class AnimeAdapter extends BaseAdapter  {
	final user_favorite owner; 
	
   private Activity activity;
 
   public ImageLoader imageLoader;
    private LayoutInflater inflater = null;

  
 
    public AnimeAdapter(user_favorite s,Activity a) {
    this.owner = s; 
    activity = a;
    inflater = (LayoutInflater)activity. getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    imageLoader = new ImageLoader(activity.getApplicationContext());


    }


    public int getCount() {
        // The count is taken from pageNumber rather than from the array itself, so the two must be
        // kept in step.
        return owner.pageNumber;
    }

    @Override
    public Object getItem(int position) {
        // Items are identified by position only; the actual data lives in owner.episodes.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;

        // Rows are recycled: a new anime_row is inflated only when no old view is offered, and
        // every field below is then overwritten.
        if(convertView==null)
            vi = inflater.inflate(R.layout.anime_row, null);

        TextView title = (TextView) vi.findViewById(R.id.anime_title); // title
        TextView animeEpisodes = (TextView) vi.findViewById(R.id.anime_detail);
      

        ImageView thumb_image=(ImageView)vi.findViewById(R.id.anime_thumb); // thumb image
        TextView animeID = (TextView) vi.findViewById(R.id.anime_id);
        
    
        try {
        	title.setText(String.valueOf(owner.episodes.getJSONObject(position).getString("name")));
        	animeEpisodes.setText(String.valueOf(owner.episodes.getJSONObject(position).getString("total_videos")));
        	// The id is written into a row TextView so that FavoriteItemClickListener can read it
        	// back from the clicked view.
        	animeID.setText(String.valueOf(owner.episodes.getJSONObject(position).getString("id")));
        	String animeTagString = owner.episodes.getJSONObject(position).getString("tag");
        	// The cover URL is built from the tag; for example, tag "abc" gives the base URL
        	// followed by templates/starzstyle/anime-cover/abc.jpg.
        	String img_url = "http://"+ApiClient.getBaseUrl()+"templates/starzstyle/anime-cover/"+animeTagString+".jpg";
			imageLoader.displayImage(img_url, thumb_image);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

         
        return vi;
    }
}

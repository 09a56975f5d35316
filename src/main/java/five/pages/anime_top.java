/*
 * Shows the top anime list inside the drawer layout inherited from MainActivity. onCreate checks
 * the STZarray preferences for a cached kTopAnimeKey string. If it is there, the string is parsed
 * into topAnimeArray, episodeCount is set from its length and the adapter is attached without a
 * request. If not, postParams is filled and TopLoadTask runs on topAnimeUrl. The retry button and
 * the action-bar refresh item both start a fresh load, and onDestroy detaches the adapter.
 */
package five.pages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;

import app.net.ApiClient;

import com.torrofen.torrofen.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

import slidingmenu.MainActivity;

public class anime_top extends MainActivity {
	
	AbsListView listView;
	List<NameValuePair> postParams;
	/**
	 * Starts at 1, the value the adapters shown in this package read as an empty list.
	 */
	int episodeCount = 1;
	
	JSONArray topAnimeArray = null;
	/**
	 * Built per instance from ApiClient.getApiUrl() and the anime_t.php script name.
	 */
	final String topAnimeUrl = "http://"+ApiClient.getApiUrl()+"/anime_t.php";
	TopAnimeAdapter adapter;
	
	
	/**
	 * Created when the object is constructed, so the listener already refers to this activity
	 * before onCreate runs.
	 */
	public View.OnClickListener retryClickListener = new TopRetryListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // Reuses the activity_new_anime_episodes layout and inserts it as the first child of
	    // drawerLayout.
	    View view = inflater.inflate(R.layout.activity_new_anime_episodes, null, false);
	    drawerLayout.addView(view, 0);
	    
	    SharedPreferences settings = getApplicationContext().getSharedPreferences("STZarray", Context.MODE_PRIVATE);
	    
	    listView = (AbsListView) findViewById(R.id.list);
	    adapter = new TopAnimeAdapter(this, this);
	    
	    // A cached string means the list is shown with no request; this method never checks how
	    // old the cached string is.
	    String checkString = settings.getString("kTopAnimeKey", null);
	    if(checkString == null) {
	    	Log.e("anime top kTopAnimeKey", "is null");
	    	postParams = new ArrayList<NameValuePair>(2);
			postParams.add(new BasicNameValuePair("Android", "Featured"));
			new TopLoadTask(this).execute(topAnimeUrl);
	    }
	    else {
	    	Log.e("anime top kTopAnimeKey", "NOT NULL");
	    	try {
				// A malformed cached string throws JSONException, which is only printed, and the
				// adapter then stays unattached.
				topAnimeArray = new JSONArray(settings.getString("kTopAnimeKey", null));
				episodeCount = topAnimeArray.length();	
				listView.setAdapter(adapter);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
	    }
	    
	    // The retry button is wired whether the data came from the cache or from a request.
	    Button retryButton = (Button) findViewById(R.id.listEpisodeTryAgainButton);
		retryButton.setOnClickListener(retryClickListener);
		
		listView.setOnItemClickListener(new TopItemClickListener(this));
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.featured_episodes, menu);
		return true;
	}
	
	@Override
	public void onDestroy() {
		// The adapter is detached before super.onDestroy so the list view no longer refers to it.
		listView.setAdapter(null);
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only refreshEpisodeListActionBar is handled here; every other item goes to
		// MainActivity.onOptionsItemSelected.
		boolean result = false;
		if(item.getItemId() == R.id.refreshEpisodeListActionBar) {
			Log.e("anime top", "Refresh from the action bar");
			
			Button retryButton = (Button) findViewById(R.id.listEpisodeTryAgainButton);
			ImageView refreshIcon = (ImageView) findViewById(R.id.listEpisodeRefreshIcon);
			refreshIcon.setVisibility(View.INVISIBLE);
			retryButton.setVisibility(View.INVISIBLE);
			
			// episodeCount goes back to its starting value 1 and the adapter is attached again
			// before the request starts, which uses the same Android=Featured pair as onCreate.
			episodeCount = 1;
			listView.setAdapter(adapter);
			postParams = new ArrayList<NameValuePair>(2);
			postParams.add(new BasicNameValuePair("Android", "Featured"));
			new TopLoadTask(this).execute(topAnimeUrl);
			result = true;
		}
		else
			result = super.onOptionsItemSelected(item);
		
		return result;
	}
	
}

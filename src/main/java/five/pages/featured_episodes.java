/*
 * Shows the featured episodes list inside the layout of the sliding-menu activity it extends.
 * onCreate fills episodes and itemCount from the STZarray cache when kFeaturedEpisodesKey is
 * present. Otherwise it sets params and starts FeaturedLoadTask with this activity. The action bar
 * refresh always refetches, and the retry button and row clicks are handled by listeners given
 * this activity.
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

import com.torrofen.torrofen.R;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

import slidingmenu.MainActivity;

/**
 * The featured episodes, the first screen of the drawer: home_f.php once, then the
 * kFeaturedEpisodesKey cache.
 */
public class featured_episodes extends MainActivity {
	List<NameValuePair> params;
	FeaturedAdapter adapter;
	AbsListView listView;
	/**
	 * Starts at 1 and is set back to 1 before each action bar refresh rebinds the list.
	 */
	int itemCount = 1;
	JSONArray episodes = null;
	final String url = "http://" + ApiClient.getApiUrl() + "/home_f.php";

	public View.OnClickListener retryListener = new FeaturedRetryListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View contentFrame = inflater.inflate(R.layout.activity_featured_episodes, null, false);
		// Index 0 makes the content the drawer layout's first child, the position DrawerLayout
		// expects for main content.
		drawerLayout.addView(contentFrame, 0);

		SharedPreferences prefs = getApplicationContext().getSharedPreferences("STZarray", Context.MODE_PRIVATE);

		listView = (AbsListView) findViewById(R.id.list);
		adapter = new FeaturedAdapter(this, this);
		// The network is used only when nothing is cached. Once a list is cached, later launches
		// read it until the action bar refresh replaces it.
		if (prefs.getString("kFeaturedEpisodesKey", null) == null) {
			Log.e("Featured kFeaturedEpisodesKey", "is null");
			// params must be built before execute, because the task is created with this activity
			// and the request needs them.
			params = new ArrayList<NameValuePair>(2);
			params.add(new BasicNameValuePair("Android", "Featured"));
			new FeaturedLoadTask(this).execute(new String[]{url});
		} else {
			Log.e("Featured kFeaturedEpisodesKey", "NOT NULL");
			// A cached string that is not a JSON array is only logged. The list then stays
			// unbound, and no fetch is started.
			try {
				episodes = new JSONArray(prefs.getString("kFeaturedEpisodesKey", null));
				itemCount = episodes.length();
				listView.setAdapter(adapter);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// The retry listener is attached in both the cached and the fetching path.
		Button tryAgainButton = (Button) findViewById(R.id.listEpisodeTryAgainButton);
		tryAgainButton.setOnClickListener(retryListener);
		listView.setOnItemClickListener(new FeaturedItemClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.featured_episodes, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		// Detaching the adapter releases the list's hold on it before the activity is torn down.
		listView.setAdapter(null);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.refreshEpisodeListActionBar) {
			Log.e("Featured", "Refresh from the action bar");
			Button tryAgainButton = (Button) findViewById(R.id.listEpisodeTryAgainButton);
			ImageView refreshError = (ImageView) findViewById(R.id.listEpisodeRefreshIcon);
			refreshError.setVisibility(ImageView.INVISIBLE);
			tryAgainButton.setVisibility(Button.INVISIBLE);
			// Restores the start count and rebinds before the fetch, then builds fresh params and
			// a fresh task, since a task runs only once.
			itemCount = 1;
			listView.setAdapter(adapter);
			params = new ArrayList<NameValuePair>(2);
			params.add(new BasicNameValuePair("Android", "Featured"));
			new FeaturedLoadTask(this).execute(new String[]{url});
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}

/*
 * Drawer-based screen that lists seasons from the anime_season_list.php endpoint, using its own
 * activity_anime_season layout. When a kAnimeSeasonKey JSON string is present in the STZarray
 * preferences, it is parsed and shown without a request. Otherwise a SeasonLoadTask posts
 * anime_season=Featured. The retry button and the action-bar refresh reload from the server, and
 * taps on a season go to SeasonItemClickListener.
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

public class anime_season
extends MainActivity {
    AbsListView listView;
    SeasonAdapter adapter;
    List<NameValuePair> params;
    /**
     * 1 at start and after each refresh; the array length once a cached list is parsed.
     */
    int episodeCount = 1;
    JSONArray episodes = null;
    public View.OnClickListener refreshListener = new SeasonRetryListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.activity_anime_season, null, false);
        // Placed at index 0 so the content is the drawer layout's first child, the slot
        // DrawerLayout uses for the main view.
        this.drawerLayout.addView(view, 0);
        SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("STZarray", Context.MODE_PRIVATE);
        this.listView = (AbsListView)this.findViewById(R.id.list);
        this.adapter = new SeasonAdapter(this, this);
        // Load from the server unless a cached list is stored
        if (sharedPreferences.getString("kAnimeSeasonKey", null) == null) {
            Log.e("Featured kAnimeSeasonKey", "is null");
            // Set only when loading from the server; after a cache hit they remain null until a
            // refresh rebuilds them.
            this.params = new ArrayList<NameValuePair>(2);
            this.params.add(new BasicNameValuePair("anime_season", "Featured"));
            // The URL is built at each call from ApiClient's current host rather than stored in a
            // field; the refresh handler builds the same string.
            new SeasonLoadTask(this).execute(new String[]{"http://" + ApiClient.getApiUrl() + "/anime_season_list.php"});
        } else {
            Log.e("Featured kAnimeSeasonKey", "NOT NULL");
            try {
                this.episodes = new JSONArray(sharedPreferences.getString("kAnimeSeasonKey", null));
                this.episodeCount = this.episodes.length();
                this.listView.setAdapter(this.adapter);
            }
            catch (JSONException e) {
                // Unparseable cached text leaves the list without an adapter and episodes null.
                e.printStackTrace();
            }
        }
        ((Button)this.findViewById(R.id.listEpisodeTryAgainButton)).setOnClickListener(this.refreshListener);
        this.listView.setOnItemClickListener(new SeasonItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.featured_episodes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.refreshEpisodeListActionBar) {
            Log.e("Featured", "Refresh from the action bar");
            Button button = (Button)this.findViewById(R.id.listEpisodeTryAgainButton);
            ImageView imageView = (ImageView)this.findViewById(R.id.listEpisodeRefreshIcon);
            imageView.setVisibility(View.INVISIBLE);
            button.setVisibility(View.INVISIBLE);
            // Restore the starting count and reattach the adapter before starting a new task; each
            // AsyncTask instance can execute only once.
            this.episodeCount = 1;
            this.listView.setAdapter(this.adapter);
            this.params = new ArrayList<NameValuePair>(2);
            this.params.add(new BasicNameValuePair("anime_season", "Featured"));
            new SeasonLoadTask(this).execute(new String[]{"http://" + ApiClient.getApiUrl() + "/anime_season_list.php"});
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

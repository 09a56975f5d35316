/*
 * Drawer-based screen that lists anime from the anime_o.php endpoint. It first looks in the
 * STZarray preferences for a kOngoingAnimeKey JSON string. When that string exists it is parsed
 * and shown without a request; otherwise an OngoingAnimeLoadTask posts Android=Featured to the
 * server. The retry button and the action-bar refresh item both trigger a fresh load, and list
 * taps go to AnimeOngoingItemClickListener.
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

public class anime_ongoing
extends MainActivity {
    AbsListView listView;
    AnimeOngoingAdapter adapter;
    List<NameValuePair> params;
    /**
     * Starts at 1, becomes the array length after a cache parse, and drops back to 1 on refresh.
     */
    int episodeCount = 1;
    JSONArray episodes = null;
    /**
     * Assembled at construction time from the host that ApiClient returns.
     */
    final String url = "http://" + ApiClient.getApiUrl() + "/anime_o.php";
    public View.OnClickListener refreshListener = new AnimeOngoingRetryListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.activity_new_anime_episodes, null, false);
        // Index 0 makes this content the first child of the drawer layout, as DrawerLayout expects
        // for its main view.
        this.drawerLayout.addView(view, 0);
        SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("STZarray", Context.MODE_PRIVATE);
        this.listView = (AbsListView)this.findViewById(R.id.list);
        this.adapter = new AnimeOngoingAdapter(this, this);
        // Load from the server unless a cached list is stored
        if (sharedPreferences.getString("kOngoingAnimeKey", null) == null) {
            Log.e("anime ongoing kOngoingAnimeKey", "is null");
            // Only this branch fills params, so after a cache hit they stay null until a refresh
            // builds them.
            this.params = new ArrayList<NameValuePair>(2);
            this.params.add(new BasicNameValuePair("Android", "Featured"));
            new OngoingAnimeLoadTask(this).execute(new String[]{this.url});
        } else {
            Log.e("anime ongoing kOngoingAnimeKey", "NOT NULL");
            try {
                this.episodes = new JSONArray(sharedPreferences.getString("kOngoingAnimeKey", null));
                this.episodeCount = this.episodes.length();
                this.listView.setAdapter(this.adapter);
            }
            catch (JSONException e) {
                // If the stored string is not valid JSON, nothing is attached and episodes remains
                // null.
                e.printStackTrace();
            }
        }
        ((Button)this.findViewById(R.id.listEpisodeTryAgainButton)).setOnClickListener(this.refreshListener);
        this.listView.setOnItemClickListener(new AnimeOngoingItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.featured_episodes, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        this.listView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.refreshEpisodeListActionBar) {
            Log.e("anime ongoing", "Refresh from the action bar");
            Button button = (Button)this.findViewById(R.id.listEpisodeTryAgainButton);
            ImageView imageView = (ImageView)this.findViewById(R.id.listEpisodeRefreshIcon);
            imageView.setVisibility(View.INVISIBLE);
            button.setVisibility(View.INVISIBLE);
            // Go back to the starting count with the adapter reattached, then start a new task,
            // because an AsyncTask instance runs only once.
            this.episodeCount = 1;
            this.listView.setAdapter(this.adapter);
            this.params = new ArrayList<NameValuePair>(2);
            this.params.add(new BasicNameValuePair("Android", "Featured"));
            new OngoingAnimeLoadTask(this).execute(new String[]{this.url});
            return true;
        }
        // Any other menu item is handled by MainActivity.
        return super.onOptionsItemSelected(menuItem);
    }
}

package five.pages;

import android.app.Activity;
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

import app.net.ApiClient;
import slidingmenu.MainActivity;

/**
 * Lists new anime inside the MainActivity drawer; the first visit requests anime_new_date.php,
 * later visits read the kNewAnimeKey cache.
 */
public class new_anime extends MainActivity {
    AbsListView listView;       //Note: ListView is actually a ViewGroup, which is also a View. So you can use it here.
    NewAnimeAdapter adapter;
    List<NameValuePair> params;
    int episodeCount = 1;       // a list with a count of 1 means it's empty
    JSONArray episodes = null;
    final String url = "http://"+ ApiClient.getApiUrl() +"/anime_new_date.php";

    /**
     * Created during construction, before onCreate, so the listener may touch views only once
     * clicked.
     */
    public View.OnClickListener retryListener = new NewAnimeRefreshListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //adding content to main app layout
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View field = inflater.inflate(R.layout.activity_new_anime_episodes, null, false);
        // Index 0 makes this screen the first child of drawerLayout, ahead of anything added
        // earlier.
        drawerLayout.addView(field, 0);

        SharedPreferences facPrefs = this.getApplicationContext(). getSharedPreferences("STZarray", Context.MODE_PRIVATE);
        listView = (AbsListView) findViewById(R.id.list);
        adapter = new NewAnimeAdapter(this, this);  //creates a new adapter to populate the list view. Note this refers to this activity

        //condition if null or not.
        if (facPrefs.getString("kNewAnimeKey", null) == null) {         // if kNewAnimeKey is null (has not been set), then create a new task to get data from the server
            Log.e("New anime kNewAnimeKey", "is null");
            // Filled before the task starts; on this path nothing else sets params.
            params = new ArrayList<>(2);
            params.add(new BasicNameValuePair("Android", "Featured"));
            (new NewAnimeLoadTask(this)).execute(new String[]{url});
        } else {  // if kNewAnimeKey has been previously stored on SharedPreferences then set it on listview
            Log.e("New anime kNewAnimeKey", "NOT NULL");
            try {
                // A cached string that fails to parse leaves episodes null, episodeCount at 1 and
                // no adapter set, and no request is made.
                episodes = new JSONArray((facPrefs.getString("kNewAnimeKey", null)));
                episodeCount = episodes.length();
                // Attached after episodeCount is set so the adapter's first count sees the cached
                // size.
                listView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The retry button is wired in both branches, cached or not.
        Button retryButton = (Button) findViewById(R.id.listEpisodeTryAgainButton);
        retryButton.setOnClickListener(retryListener);

        listView.setOnItemClickListener(new NewAnimeItemClickListener(this));
    }

    /**
     * Adds the menu to the action bar in the activity.
     *
     * @param menu The menu to inflate
     * @return true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.featured_episodes, menu);
        return true;
    }

    /**
     * Removes the adapter when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // The adapter is detached before the superclass teardown.
        listView.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Reloads the list when the refresh item of the action bar is selected
     *
     * @param item The selected menu item
     * @return true if the refresh item was selected, else the result of the superclass
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refreshEpisodeListActionBar) {     // if selected the refresh item on the action bar
            Log.e("New anime", "Refresh from the action bar");
            Button retryButton = (Button) findViewById(R.id.listEpisodeTryAgainButton);
            ImageView refreshIcon = (ImageView) findViewById(R.id.listEpisodeRefreshIcon);
            refreshIcon.setVisibility(View.INVISIBLE);
            retryButton.setVisibility(View.INVISIBLE);

            // Back to the empty sentinel before reattaching, so the old rows vanish while the new
            // request runs.
            episodeCount = 1;
            listView.setAdapter(adapter);
            params = new ArrayList<>(2);
            params.add(new BasicNameValuePair("Android", "Featured"));
            // Once a cache exists, this is the only path here that fetches fresh data.
            new NewAnimeLoadTask(this).execute(new String[]{url});
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

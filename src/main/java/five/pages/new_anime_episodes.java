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
 * Lists newly added episodes; it reuses the activity_new_anime_episodes layout, requests
 * anime_new.php once and afterwards reads the kNewAnimeEpisodeKey cache.
 */
public class new_anime_episodes extends MainActivity {
    AbsListView listView;       //Note: ListView is actually a ViewGroup, which is also a View. So you can use it here.
    NewAnimeEpisodesAdapter adapter;
    List<NameValuePair> params;
    int episodeCount = 1;       // a list with a count of 1 means it's empty
    JSONArray episodes = null;
    final String url = "http://"+ ApiClient.getApiUrl() +"/anime_new.php";

    /**
     * Built during construction, before onCreate; it must not reach for views until a click.
     */
    public View.OnClickListener retryListener = new NewAnimeEpisodesRefreshListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //adding content to main app layout
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View field = inflater.inflate(R.layout.activity_new_anime_episodes, null, false);
        // Added at index 0, so this content becomes the first child of drawerLayout.
        drawerLayout.addView(field, 0);

        SharedPreferences mySharedArray = this.getApplicationContext(). getSharedPreferences("STZarray", Context.MODE_PRIVATE);
        listView = (AbsListView) findViewById(R.id.list);
        adapter = new NewAnimeEpisodesAdapter(this, this);  //creates a new adapter to populate the list view. Note this refers to this activity

        //condition if null or not.
        if (mySharedArray.getString("kNewAnimeEpisodeKey", null) == null) {         // if kNewAnimeEpisodeKey is null (has not been set), then create a new task to get data from the server
            Log.e("New anime added kNewAnimeEpisodeKey", "is null");
            // params is filled here, before execute, since this branch is the only place onCreate
            // sets it.
            params = new ArrayList<>(2);
            params.add(new BasicNameValuePair("Android", "Featured"));
            (new NewAnimeEpisodesLoadTask(this)).execute(new String[]{url});
        } else {  // if kNewAnimeEpisodeKey has been previously stored on SharedPreferences then set it on listview
            Log.e("New anime added kNewAnimeEpisodeKey", "NOT NULL");
            try {
                // If the stored text is not a valid array, the catch leaves episodes null and
                // episodeCount 1, with no adapter and no request.
                episodes = new JSONArray((mySharedArray.getString("kNewAnimeEpisodeKey", null)));
                episodeCount = episodes.length();
                // Set after episodeCount so the first getCount reflects the cached entries.
                listView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Wired whether the list came from the cache or the network.
        Button retryButton = (Button) findViewById(R.id.listEpisodeTryAgainButton);
        retryButton.setOnClickListener(retryListener);

        listView.setOnItemClickListener(new NewAnimeEpisodeItemClickListener(this));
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
        // Detaches the adapter from the list before the activity is torn down.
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
            Log.e("Featured", "Refresh from the action bar");
            Button retryButton = (Button) findViewById(R.id.listEpisodeTryAgainButton);
            ImageView refreshIcon = (ImageView) findViewById(R.id.listEpisodeRefreshIcon);
            refreshIcon.setVisibility(View.INVISIBLE);
            retryButton.setVisibility(View.INVISIBLE);

            // Reset to the empty sentinel so reattaching the adapter clears the rows during the
            // reload.
            episodeCount = 1;
            listView.setAdapter(adapter);
            params = new ArrayList<>(2);
            params.add(new BasicNameValuePair("Android", "Featured"));
            // A cached list is replaced only through this refresh item.
            new NewAnimeEpisodesLoadTask(this).execute(new String[]{url});
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

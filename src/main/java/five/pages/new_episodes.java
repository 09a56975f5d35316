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
 * An activity that contains a list of the newest episodes
 *
 */
public class new_episodes extends MainActivity {
    AbsListView listView;       //Note: ListView is actually a ViewGroup, which is also a View. So you can use it here.
    EpisodesAdapter adapter;
    List<NameValuePair> params;
    int episodeCount = 1;       // a list with a count of 1 means it's empty
    JSONArray episodes = null;
    /**
     * Fixed when the activity is constructed, from ApiClient.getApiUrl() plus home_n.php.
     */
    final String url = "http://"+ ApiClient.getApiUrl() +"/home_n.php";

    //Note: Buttons can be created in Java code (via the new operator), in XML using the Button tag, or in an XML file
    // used for layouts (via an inflater). Also: Clicking on a button causes an action that can be handled by a View.OnClickListener object.

    public View.OnClickListener retryListener = new EpisodesRefreshListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //adding content to main app layout
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View field = inflater.inflate(R.layout.activity_featured_episodes, null, false);
        // Index 0 puts this layout first among the drawerLayout children.
        drawerLayout.addView(field, 0);

        SharedPreferences facPrefs = this.getApplicationContext(). getSharedPreferences("STZarray", Context.MODE_PRIVATE);
        listView = (AbsListView) findViewById(R.id.list);
        adapter = new EpisodesAdapter(this, this);  //creates a new adapter to populate the list view. Note this refers to this activity

        //condition if null or not.
        if (facPrefs.getString("kNewEpisodesKey", null) == null) {         // if kNewEpisodesKey is null (has not been set), then create a new task to get data from the server
            Log.e("New Episodes kNewEpisodesKey", "is null");
            // Set before execute; only the uncached branch and the refresh item fill params.
            params = new ArrayList<>(2);
            params.add(new BasicNameValuePair("Android", "Featured"));
            (new NewEpisodesTask(this)).execute(new String[]{url});
        } else {  // if kNewEpisodesKey has been previously stored on SharedPreferences then set it on listview
            Log.e("New Episodes kNewEpisodesKey", "NOT NULL");
            try {
                // A malformed cached string leaves episodes null, the count at 1 and no adapter,
                // and nothing is requested.
                episodes = new JSONArray((facPrefs.getString("kNewEpisodesKey", null)));
                episodeCount = episodes.length();
                // Attached after the count is updated so the first getCount returns the cached
                // size.
                listView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Wired on both branches, so the retry works after a cached load as well.
        Button retryButton = (Button) findViewById(R.id.listEpisodeTryAgainButton);   //note: listEpisodeTryAgainButton is from the layout
        retryButton.setOnClickListener(retryListener);    //assigns the retry listener to the try again button from the layout
        listView.setOnItemClickListener(new EpisodeItemClickListener(this));   //handles taps on the rows of the list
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
            Log.e("Featured", "Refresh from the action bar");
            Button retryButton = (Button) findViewById(R.id.listEpisodeTryAgainButton);
            ImageView refreshIcon = (ImageView) findViewById(R.id.listEpisodeRefreshIcon);
            refreshIcon.setVisibility(View.INVISIBLE);
            retryButton.setVisibility(View.INVISIBLE);

            // Returning to the sentinel 1 empties the list while the refresh request runs.
            episodeCount = 1;
            listView.setAdapter(adapter);
            params = new ArrayList<>(2);
            params.add(new BasicNameValuePair("Android", "Featured"));
            // With kNewEpisodesKey present, this is the only way the list is fetched again.
            new NewEpisodesTask(this).execute(new String[]{url});
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

package five.pages;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.SearchView;

import com.torrofen.torrofen.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;

import app.net.ApiClient;
import slidingmenu.MainActivity;

/**
 * An activity that lists the results of a search
 *
 */
public class search extends MainActivity {
    AbsListView listView;       //Note: ListView is actually a ViewGroup, which is also a View. So you can use it here.
    EpisodeAdapter adapter;
    List<NameValuePair> params;
    /**
     * Left at 0 with episodes null; onCreate loads nothing and attaches no adapter.
     */
    int episodeCount;
    JSONArray episodes;
    /**
     * Fixed when the activity is constructed, from getApiUrl() plus home_s.php.
     */
    final String url = "http://"+ ApiClient.getApiUrl() +"/home_s.php";

    //Note: Buttons can be created in Java code (via the new operator), in XML using the Button tag, or in an XML file
    // used for layouts (via an inflater). Also: Clicking on a button causes an action that can be handled by a View.OnClickListener object.

    public View.OnClickListener retryListener = new SearchRetryListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //adding content to main app layout
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View field = inflater.inflate(R.layout.activity_featured_episodes, null, false);
        // Index 0 makes this layout the first child of drawerLayout.
        drawerLayout.addView(field, 0);


        listView = (AbsListView) findViewById(R.id.list);
        // Created here but not attached to listView in onCreate.
        adapter = new EpisodeAdapter(this, this);  //creates a new adapter to populate the list view. Note this refers to this activity

        Button retryButton = (Button) findViewById(R.id.listEpisodeTryAgainButton);   //note: listEpisodeTryAgainButton is from the layout
        retryButton.setOnClickListener(retryListener);    //assigns the retry listener to the try again button from the layout
        listView.setOnItemClickListener(new SearchItemClickListener(this));   //handles taps on the rows of the list
    }

    /**
     * Adds the search menu to the action bar in the activity.
     *
     * @param menu The menu to inflate
     * @return the result of the superclass
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The action_search item's action view must be a framework SearchView, or this cast fails.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Links the view to this activity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);   //Added to ensure the search icon is expanded by default
        // Query events go to SearchQueryListener, which receives this activity and the view.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
        // Returns the superclass result rather than always true.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Removes the adapter when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // listView is assigned in onCreate, so it is set by the time this runs.
        listView.setAdapter(null);
        super.onDestroy();
    }
}

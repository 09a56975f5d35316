/*
 * Standalone screen, outside the drawer, that lists the anime of one season chosen elsewhere. The
 * season title from the intent sets the action bar title and the cache key. The anime_ids extra is
 * posted unchanged to anime_season_animes.php. A cached JSON string under that key in the STZarray
 * preferences is shown directly; otherwise a SeasonChosenLoadTask fetches the list.
 */
package five.pages;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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

public class anime_season_chosen
extends Activity {
    AbsListView listView;
    SeasonAnimeAdapter adapter;
    String seasonTitle;
    String animeIds;
    List<NameValuePair> params;
    String prefKey;
    int episodeCount = 1;
    JSONArray episodes = null;
    final String url = "http://" + ApiClient.getApiUrl() + "/anime_season_animes.php";
    public View.OnClickListener refreshListener = new SeasonChosenRetryListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_new_anime_episodes);
        // Called directly because this class extends Activity, not MainActivity.
        MainActivity.applyRtlLayout(this.getWindow());
        Bundle extras = this.getIntent().getExtras();
        this.seasonTitle = extras.getString("season_title");
        // The title drives the cache key, so a season_title of Spring gives kSpringKey; anime_ids
        // is only sent as a parameter and is not part of the key.
        this.animeIds = extras.getString("anime_ids");
        // Each season is cached under its own preference key
        this.prefKey = "k" + this.seasonTitle + "Key";
        // Built once and reused by every refresh, as the ids do not change while the activity
        // lives.
        this.params = new ArrayList<NameValuePair>(2);
        this.params.add(new BasicNameValuePair("anime_ids", this.animeIds));
        this.getActionBar().setTitle(this.seasonTitle);
        // Taps on the up arrow arrive as android.R.id.home in onOptionsItemSelected.
        this.getActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("STZarray", Context.MODE_PRIVATE);
        this.listView = (AbsListView)this.findViewById(R.id.list);
        this.adapter = new SeasonAnimeAdapter(this, this);
        // No stored string exists for this title, so the list is fetched from the server.
        if (sharedPreferences.getString(this.prefKey, null) == null) {
            Log.e("anime season chosen " + this.prefKey, "is null");
            new SeasonChosenLoadTask(this).execute(new String[]{this.url});
        } else {
            Log.e("anime season chosen " + this.prefKey, "NOT NULL");
            try {
                this.episodes = new JSONArray(sharedPreferences.getString(this.prefKey, null));
                this.episodeCount = this.episodes.length();
                this.listView.setAdapter(this.adapter);
            }
            catch (JSONException e) {
                // Invalid stored JSON leaves the adapter detached and episodes null.
                e.printStackTrace();
            }
        }
        ((Button)this.findViewById(R.id.listEpisodeTryAgainButton)).setOnClickListener(this.refreshListener);
        this.listView.setOnItemClickListener(new SeasonChosenItemClickListener(this));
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
        int itemId = menuItem.getItemId();
        if (itemId == R.id.refreshEpisodeListActionBar) {
            Log.e("anime season chosen", "Refresh from the action bar");
            Button button = (Button)this.findViewById(R.id.listEpisodeTryAgainButton);
            ((ImageView)this.findViewById(R.id.listEpisodeRefreshIcon)).setVisibility(View.INVISIBLE);
            button.setVisibility(View.INVISIBLE);
            // Reset to the starting count, reattach the adapter and run a new task; an AsyncTask
            // instance can execute only once.
            this.episodeCount = 1;
            this.listView.setAdapter(this.adapter);
            new SeasonChosenLoadTask(this).execute(new String[]{this.url});
            return true;
        } else if (itemId == android.R.id.home) {
            Log.e("Back from the action bar", "onBackPressed");
            // The up arrow acts as the back key and returns to the previous screen.
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

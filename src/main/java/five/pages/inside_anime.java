/*
 * Shows one anime in two action-bar tabs kept in step with a ViewPager. A tab selection moves the
 * pager, and InsidePageChangeListener receives page changes. onCreate posts the anime id from the
 * intent and the stored email to anime_info.php through InsideAnimeLoadTask. cachedEpisodes is
 * static, so one value is shared by every instance of this activity and read through
 * getCachedEpisodes.
 */
package five.pages;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.torrofen.torrofen.R;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

import slidingmenu.MainActivity;

/**
 * The page of one anime: anime_info.php's answer in two tabs, its episodes and its information.
 */
public class inside_anime extends FragmentActivity implements ActionBar.TabListener {
    List<NameValuePair> params;
    ViewPager viewPager;
    InsidePagerAdapter tabsAdapter;
    ActionBar actionBar;
    /**
     * A single slot for the whole process: a newly opened anime page sees the value left by an
     * earlier one until it is replaced.
     */
    static JSONArray cachedEpisodes;

    public static JSONArray getCachedEpisodes() {
        return cachedEpisodes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_anime);
        MainActivity.applyRtlLayout(getWindow());
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabsAdapter = new InsidePagerAdapter(this, getSupportFragmentManager());
        viewPager.setOnPageChangeListener(new InsidePageChangeListener(this));

        actionBar = getActionBar();
        actionBar.setTitle(getIntent().getStringExtra("title"));
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // The order tabs are added in sets the pager index, episodes 0 and information 1, because
        // onTabSelected passes the tab position straight to the pager.
        actionBar.addTab(actionBar.newTab().setText(R.string.tab_episodes).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(R.string.tab_information).setTabListener(this));

        SharedPreferences user = getApplicationContext().getSharedPreferences("STZoref", Context.MODE_PRIVATE);
        params = new ArrayList<NameValuePair>(2);
        params.add(new BasicNameValuePair("anime_id", getIntent().getStringExtra("anime_id")));
        // An empty string is sent as the email when none is stored.
        params.add(new BasicNameValuePair("email", user.getString("kEmailKey", "")));
        // The request goes to the API host over http with the anime_id and email pairs built
        // above.
        new InsideAnimeLoadTask(this).execute(new String[]{"http://" + ApiClient.getApiUrl() + "/anime_info.php"});
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}

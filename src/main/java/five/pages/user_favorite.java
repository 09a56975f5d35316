/*
 * Lists the logged-in user's favorites inside the sliding-menu activity. onCreate attaches the
 * layout, creates the adapter and, when an email and a password are stored in the STZoref
 * preferences, starts FavoritesTask with the email as the only request parameter. Otherwise it
 * shows a yellow toast. The try-again button and the action-bar refresh both restart loading.
 * onDestroy detaches the adapter from the list.
 */
package five.pages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.net.ApiClient;

import com.torrofen.torrofen.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

import slidingmenu.MainActivity;

public class user_favorite extends MainActivity {

    /**
     * Reset to 0 by the action-bar refresh before loading again.
     */
    int pageNumber ;

    JSONArray episodes = null;
    String email ;

    /**
     * Built from ApiClient's API host, and requested over plain http.
     */
    final String url = "http://" + ApiClient.getApiUrl() + "/anime_f.php" ;

    /**
     * Holds only the email, even though both stored keys are checked first.
     */
    List<NameValuePair> requestParams;

    AbsListView listView;
    AnimeAdapter adapter;

    /**
     * Created along with the activity instance, so it exists before onCreate wires it to the
     * try-again button.
     */
    public View.OnClickListener refreshListener = new FavoriteRetryListener(this)   ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View category = layoutInflater.inflate(R.layout.activity_new_anime_episodes, null, false);
        drawerLayout.addView(category, 0);


        listView = (AbsListView)findViewById(R.id.list);


        // The activity is passed twice: once as the data owner and once as the context for the
        // adapter.
        adapter = new AnimeAdapter(this,this);


        SharedPreferences prefs = getApplicationContext().getSharedPreferences("STZoref", Context.MODE_PRIVATE);

        email = prefs.getString("kEmailKey", null);


            // put extra request params here
            if((prefs.getString("kEmailKey", null) != null) && (prefs.getString("kPasswordKey", null)) != null)
            {
                requestParams = new ArrayList<NameValuePair>(2);

                requestParams.add(new BasicNameValuePair("email",  email));

                // When not logged in no task runs, so the list keeps no adapter until a refresh
                // sets one.
                new FavoritesTask(this).execute(url);
            }
            else
            {
                // not logged in: show a toast message
                View layout = layoutInflater.inflate(R.layout.yellow_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout));

                TextView text = (TextView) layout.findViewById(R.id.textToShow);
                text.setText(getResources().getString(R.string.not_member_message));
                // getDimension already returns pixels, so the PX unit keeps the size from being
                // scaled a second time.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.yellow_toast_text_size));
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            }


        // Wired in both branches, so a logged-out user can still press it.
        Button tryAgainButton = (Button)findViewById(R.id.listEpisodeTryAgainButton);

        tryAgainButton.setOnClickListener(refreshListener);

        listView.setOnItemClickListener(new FavoriteItemClickListener(this));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.featured_episodes, menu);
        return true;
    }

    /**
     * Clearing the adapter before super.onDestroy releases the list's hold on the adapter.
     */
    @Override
    public void onDestroy() {
        listView.setAdapter(null);
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the refresh item is handled here; every other item goes to the base activity.
        if(item.getItemId() == R.id.refreshEpisodeListActionBar)
        {
            Log.e("user favorite", "Refresh from the action bar");

            Button tryAgainButton = (Button)findViewById(R.id.listEpisodeTryAgainButton);
            ImageView iv = (ImageView)findViewById(R.id.listEpisodeRefreshIcon);

            iv.setVisibility(View.INVISIBLE);
            tryAgainButton.setVisibility(View.INVISIBLE);

            // Starts over from the first page, and the adapter is set again before the reload.
            pageNumber = 0;

            listView.setAdapter(adapter);
            // Runs with the current requestParams, which stay null if onCreate found no stored
            // login.
            new FavoritesTask(this).execute(url);


            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}

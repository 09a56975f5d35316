package five.pages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrofen.torrofen.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import app.net.ApiClient;

/**
 * Defines the behavior when the try again button in the list of
 * the anime season activity is pressed
 */
class SeasonRetryListener implements Button.OnClickListener {
    final anime_season activity;
    SeasonRetryListener(anime_season activity) { this.activity = activity; }


    /**
     * Hides the try again button and the refresh icon, and loads the season task again
     *
     * @param view the pressed try again button
     */
    @Override
    public void onClick(View view) {
        // Both are hidden first; SeasonLoadTask shows them again only if the new response has a
        // count of 1.
        Button retryButton = (Button) activity.findViewById(R.id.listEpisodeTryAgainButton);
        ImageView refreshIcon = (ImageView) activity.findViewById(R.id.listEpisodeRefreshIcon);
        refreshIcon.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.INVISIBLE);
        // A new list each retry avoids piling up duplicate pairs in the posted params.
        activity.params = new ArrayList<>(2);
        activity.params.add(new BasicNameValuePair("anime_season", "Featured"));
        (new SeasonLoadTask(activity)).execute(new String[]{"http://"+ ApiClient.getApiUrl() +"/anime_season_list.php"});    //  start getting data
    }
}

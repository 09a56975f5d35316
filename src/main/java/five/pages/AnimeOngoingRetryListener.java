package five.pages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrofen.torrofen.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Defines the behavior when the try again button in the list of
 * the ongoing anime activity is pressed
 */
class AnimeOngoingRetryListener implements Button.OnClickListener {
    final anime_ongoing activity;
    AnimeOngoingRetryListener(anime_ongoing activity) { this.activity = activity; }


    /**
     * Hides the try again button and the refresh icon, and loads the ongoing anime task again
     *
     * @param view the pressed try again button
     */
    @Override
    public void onClick(View view) {
        Button retryButton = (Button) activity.findViewById(R.id.listEpisodeTryAgainButton);
        ImageView refreshIcon = (ImageView) activity.findViewById(R.id.listEpisodeRefreshIcon);
        // Both are hidden first; the load task shows them again only if the new response also has
        // a count of 1.
        refreshIcon.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.INVISIBLE);
        // A fresh list on each retry, so repeated taps never pile up duplicate pairs; the task
        // reads activity.params when it posts.
        activity.params = new ArrayList<>(2);
        activity.params.add(new BasicNameValuePair("Android", "Featured"));
        (new OngoingAnimeLoadTask(activity)).execute(new String[]{activity.url});    //  start getting data
    }
}

/*
 * Retry handler for beingwatch_episodes that hides the retry controls, resets the request params
 * to a single Android=Featured pair, and runs BeingWatchLoadTask against the activity's url field.
 */
package five.pages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrofen.torrofen.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

class BeingWatchRetryListener implements android.view.View.OnClickListener {
    BeingWatchRetryListener(beingwatch_episodes episodes) {
        beingWatchActivity = episodes;
    }

    @Override
    public void onClick(View view) {
        Button retryButton = (Button) beingWatchActivity.findViewById(R.id.listEpisodeTryAgainButton);
        ImageView refreshIcon = (ImageView) beingWatchActivity.findViewById(R.id.listEpisodeRefreshIcon);
        // BeingWatchLoadTask shows these controls again only when the reload returns a single
        // entry.
        refreshIcon.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.INVISIBLE);
        // The params are replaced rather than appended to, so repeated retries send exactly one
        // pair to the URL stored on the activity.
        beingWatchActivity.params = new ArrayList<>(2);
        beingWatchActivity.params.add(new BasicNameValuePair("Android", "Featured"));
        (new BeingWatchLoadTask(beingWatchActivity)).execute(new String[] {
                beingWatchActivity.url
        });
    }

    final beingwatch_episodes beingWatchActivity;
}

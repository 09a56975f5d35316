/*
 * Retry handler for featured_episodes that hides the refresh icon and retry button, resets the
 * activity's params to a single Android=Featured pair, and starts FeaturedLoadTask on the
 * home_f.php endpoint.
 */
package five.pages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.net.ApiClient;

import com.torrofen.torrofen.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

class FeaturedRetryListener implements android.view.View.OnClickListener {
    FeaturedRetryListener(featured_episodes episodes) {
        featuredActivity = episodes;
    }

    @Override
    public void onClick(View view) {
        Button retryButton = (Button) featuredActivity.findViewById(R.id.listEpisodeTryAgainButton);
        ImageView refreshIcon = (ImageView) featuredActivity.findViewById(R.id.listEpisodeRefreshIcon);
        // The controls stay hidden while the featured list reloads.
        refreshIcon.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.INVISIBLE);
        featuredActivity.params = new ArrayList<>(2);
        featuredActivity.params.add(new BasicNameValuePair("Android", "Featured"));
        (new FeaturedLoadTask(featuredActivity)).execute(new String[] {
                "http://" + ApiClient.getApiUrl() + "/home_f.php"
        });
    }

    final featured_episodes featuredActivity;
}

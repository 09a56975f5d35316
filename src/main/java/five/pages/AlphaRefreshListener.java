/*
 * Retry click handler for an anime_alpha screen: it hides the retry button and refresh icon,
 * replaces the activity's shared POST parameters and starts an AlphaAnimeLoadTask on the
 * activity's url.
 */
package five.pages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrofen.torrofen.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AlphaRefreshListener implements View.OnClickListener {

    final anime_alpha activity;

    AlphaRefreshListener(anime_alpha a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Button retryButton = (Button) activity.findViewById(R.id.listEpisodeTryAgainButton);
        ImageView refreshIcon = (ImageView) activity.findViewById(R.id.listEpisodeRefreshIcon);
        refreshIcon.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.INVISIBLE);

        // Capacity 2 is only an initial size; the new list holds the one pair Android=Featured.
        activity.params = new ArrayList<NameValuePair>(2);
        activity.params.add(new BasicNameValuePair("Android", "Featured"));
        new AlphaAnimeLoadTask(activity).execute(activity.url);
    }
}

/*
 * Retry click handler for the new_anime screen: it hides the retry button and refresh icon, resets
 * the activity's params to the single Android=Featured pair and starts a NewAnimeLoadTask on the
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

class NewAnimeRefreshListener implements View.OnClickListener {

    final new_anime activity;

    NewAnimeRefreshListener(new_anime a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Button retryButton = (Button) activity.findViewById(R.id.listEpisodeTryAgainButton);
        ImageView refreshIcon = (ImageView) activity.findViewById(R.id.listEpisodeRefreshIcon);
        refreshIcon.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.INVISIBLE);

        // The list is rebuilt before execute because NewAnimeLoadTask.doInBackground posts
        // activity.params.
        activity.params = new ArrayList<NameValuePair>(2);
        activity.params.add(new BasicNameValuePair("Android", "Featured"));
        new NewAnimeLoadTask(activity).execute(activity.url);
    }
}

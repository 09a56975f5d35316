/*
 * Retry click handler for the new_anime_episodes screen: it hides both retry controls, sets the
 * activity's POST parameters to Android=Featured and runs a NewAnimeEpisodesLoadTask on the
 * activity's url. That task shows the controls again if the reload gives a count of 1.
 */
package five.pages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrofen.torrofen.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class NewAnimeEpisodesRefreshListener implements View.OnClickListener {

    final new_anime_episodes activity;

    NewAnimeEpisodesRefreshListener(new_anime_episodes a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Button retryButton = (Button) activity.findViewById(R.id.listEpisodeTryAgainButton);
        ImageView refreshIcon = (ImageView) activity.findViewById(R.id.listEpisodeRefreshIcon);
        refreshIcon.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.INVISIBLE);

        // The new list is stored on the activity before execute, because
        // NewAnimeEpisodesLoadTask.doInBackground reads activity.params.
        activity.params = new ArrayList<NameValuePair>(2);
        activity.params.add(new BasicNameValuePair("Android", "Featured"));
        new NewAnimeEpisodesLoadTask(activity).execute(activity.url);
    }
}

/*
 * Handles the top-anime try-again button. It hides the retry controls, rebuilds the shared POST
 * parameters and starts a new TopLoadTask.
 */
package five.pages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrofen.torrofen.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class TopRetryListener implements View.OnClickListener {

        final anime_top activity;
        TopRetryListener(anime_top activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {

            Button tryAgainButton = (Button)activity.findViewById(R.id.listEpisodeTryAgainButton);
            ImageView iv = (ImageView)activity.findViewById(R.id.listEpisodeRefreshIcon);

            // The controls are hidden before the reload. TopLoadTask shows them again only if the
            // new result has exactly one element.
            iv.setVisibility(View.INVISIBLE);
            tryAgainButton.setVisibility(View.INVISIBLE);

            // post params contains the parameters for the post
            activity.postParams = new ArrayList<NameValuePair>(2);
            // TopLoadTask posts activity.postParams from its worker thread, so the list must be
            // replaced before execute is called.
            activity.postParams.add(new BasicNameValuePair("Android", "Featured"));

            new TopLoadTask(activity).execute(activity.topAnimeUrl);

        }


    }

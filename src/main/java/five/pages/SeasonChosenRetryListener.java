/*
 * Retries the season load. It hides the retry button and refresh icon, then runs a new
 * SeasonChosenLoadTask on season.url, whose 404i path can show them again.
 */
package five.pages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrofen.torrofen.R;

class SeasonChosenRetryListener implements View.OnClickListener {

        final anime_season_chosen season; // outer object

        SeasonChosenRetryListener(anime_season_chosen season) {
            this.season = season;
        }

        @Override
        public void onClick(View v) {
            Button tryAgainButton = (Button)season.findViewById(R.id.listEpisodeTryAgainButton);
            ImageView iv = (ImageView)season.findViewById(R.id.listEpisodeRefreshIcon);

            iv.setVisibility(View.INVISIBLE);
            tryAgainButton.setVisibility(View.INVISIBLE);

            // A new task is needed on each press, because an AsyncTask instance can be executed
            // only once.
            new SeasonChosenLoadTask(season).execute(season.url);
        }


    }

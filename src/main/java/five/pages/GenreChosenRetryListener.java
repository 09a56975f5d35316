/*
 * Retries the genre load. It hides the retry button and refresh icon, then runs a new
 * GenreChosenLoadTask on genre.url, whose 404i path can show them again.
 */
package five.pages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrofen.torrofen.R;

class GenreChosenRetryListener implements View.OnClickListener {

        final anime_genre_chosen genre; // outer object

        GenreChosenRetryListener(anime_genre_chosen genre) {
            this.genre = genre;
        }

        @Override
        public void onClick(View v) {
            Button tryAgainButton = (Button)genre.findViewById(R.id.listEpisodeTryAgainButton);
            ImageView iv = (ImageView)genre.findViewById(R.id.listEpisodeRefreshIcon);

            iv.setVisibility(View.INVISIBLE);
            tryAgainButton.setVisibility(View.INVISIBLE);

            // A new task is needed on each press, because an AsyncTask instance can be executed
            // only once.
            new GenreChosenLoadTask(genre).execute(genre.url);
        }


    }

/*
 * Handles the try-again button on the favourites screen: it hides the button and the refresh icon,
 * then starts a new FavoritesTask against the activity's url with the activity's current
 * requestParams.
 */
package five.pages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrofen.torrofen.R;

class FavoriteRetryListener implements View.OnClickListener {
	final user_favorite favoritesScreen;
	
		FavoriteRetryListener(user_favorite favoritesScreen){
			this.favoritesScreen = favoritesScreen;
		}
       @Override
       public void onClick(View v) {
    	   Button tryAgainButton = (Button)favoritesScreen.findViewById(R.id.listEpisodeTryAgainButton);
		   ImageView refreshError = (ImageView)favoritesScreen.findViewById(R.id.listEpisodeRefreshIcon);
    	   refreshError.setVisibility(ImageView.INVISIBLE);
    	   tryAgainButton.setVisibility(Button.INVISIBLE);
		   // A fresh task is created on each click because an AsyncTask instance can be executed
		   // only once.
		   new FavoritesTask(favoritesScreen).execute(favoritesScreen.url);
       }
     
     };

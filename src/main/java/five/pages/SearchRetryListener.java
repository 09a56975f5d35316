/*
 * Retries the last search: it hides the try-again button and the refresh icon, then runs a new
 * SearchTask with the activity's current params, so the query submitted last is sent again.
 */
package five.pages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrofen.torrofen.R;

class SearchRetryListener implements View.OnClickListener {
	final search searchActivity; 
	SearchRetryListener(search searchActivity) {
       this.searchActivity = searchActivity; 
   }
       @Override
       public void onClick(View v) {
    	   Button tryAgainButton = (Button)searchActivity.findViewById(R.id.listEpisodeTryAgainButton);
    	   ImageView refreshError = (ImageView)searchActivity.findViewById(R.id.listEpisodeRefreshIcon);
    	   refreshError.setVisibility(ImageView.INVISIBLE);
    	   tryAgainButton.setVisibility(Button.INVISIBLE);
    		 // A new task is needed for each run because an AsyncTask instance executes only once.
    		 new SearchTask(searchActivity).execute(searchActivity.url);
       }
     
     };

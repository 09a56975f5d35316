/*
 * Fetches the new-episodes list for the new_episodes activity. doInBackground posts owner.params
 * to the first URL. onPostExecute stores the array and its length on the activity, saves the array
 * as a string under kNewEpisodesKey in the "STZarray" preferences, and then attaches the adapter.
 * The progress dialog brackets the request.
 */
package five.pages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrofen.torrofen.R;

import app.net.ApiClient;

import org.json.JSONArray;

class NewEpisodesTask extends AsyncTask<String, Void, JSONArray> {
		
		final new_episodes owner; 
		NewEpisodesTask(new_episodes owner){
			this.owner = owner; 
		}
	
		@Override protected void onPreExecute() {
	        super.onPreExecute();
	        ApiClient.showProgressDialog(this.owner);
	    }
	        
	    @Override protected JSONArray doInBackground(String... URL) {
	            return ApiClient.executePost(URL[0],owner.params);
	    }
	 
	    
	    @Override protected void onPostExecute(JSONArray result) { 
	    	owner.episodes = result;
	    	// episodeCount is set before the adapter is attached, so the list sees the new size.
	    	owner.episodeCount = owner.episodes.length();
	    	Log.e("Featured array",String.valueOf(owner.episodes) );
	    	Log.e("Featured array size",String.valueOf(owner.episodeCount) );
			SharedPreferences prefs = owner.getApplicationContext().getSharedPreferences("STZarray", Context.MODE_PRIVATE);
			
				
			SharedPreferences.Editor editform = prefs.edit();
			// The whole array is saved as JSON text and overwrites any earlier value under this
			// key.
			editform.putString("kNewEpisodesKey",owner.episodes.toString());
		    editform.commit();
	    	owner.listView.setAdapter(owner.adapter);
	    		// A result of exactly one element also reveals the try-again button and the
	    		// refresh icon; the adapter has already been attached at this point.
	    		if (owner.episodeCount ==1)
	    		{
	    			Button tryAgainButton = (Button)owner.findViewById(R.id.listEpisodeTryAgainButton);
	    			ImageView refreshError = (ImageView)owner.findViewById(R.id.listEpisodeRefreshIcon);
	    			refreshError.setVisibility(View.VISIBLE);
	    			tryAgainButton.setVisibility(View.VISIBLE);
	    		}
	    	ApiClient.dismissProgressDialog();
	    }
	}

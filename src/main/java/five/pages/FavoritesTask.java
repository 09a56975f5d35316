/*
 * Fetches the user's favourites for the user_favorite activity. doInBackground posts
 * owner.requestParams to the first URL. onPostExecute stores the array in owner.episodes and its
 * length in owner.pageNumber, which AnimeAdapter uses as its row count. An empty result shows a
 * centred yellow toast instead of attaching the adapter; any other result attaches it. The
 * progress dialog is closed in both cases.
 */
package five.pages;

import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torrofen.torrofen.R;

import app.net.ApiClient;

import org.json.JSONArray;

class FavoritesTask extends AsyncTask<String, Void, JSONArray> {
		final user_favorite owner; 
		FavoritesTask(user_favorite owner){
			this.owner = owner; 
		}
	
		@Override protected void onPreExecute() {
	        super.onPreExecute();
	        ApiClient.showProgressDialog(this.owner);
	    }
	        
	    @Override protected JSONArray doInBackground(String... URL) {
	            return ApiClient.executePost(URL[0],owner.requestParams);
	    }
	 
	    
	    @Override protected void onPostExecute(JSONArray result) { 
	    		owner.episodes = result;
	    		// pageNumber must be set before setAdapter, because the adapter reads it as its
	    		// count.
	    		owner.pageNumber = owner.episodes.length();
	    		// With zero entries only the toast is shown, and the adapter is not attached here.
	    		if(owner.pageNumber == 0){
					LayoutInflater inflater = owner.getLayoutInflater();
				    View layout = inflater.inflate(R.layout.yellow_toast,  (ViewGroup) owner.findViewById(R.id.custom_toast_layout) );
				    TextView messaage =  (TextView) layout.findViewById(R.id.textToShow);
				    messaage.setText(owner.getResources().getString(R.string.no_animes_in_favorite));
				    messaage.setTextSize(TypedValue.COMPLEX_UNIT_PX, owner.getResources().getDimension(R.dimen.yellow_toast_text_size));
				    Toast toast = new Toast(owner.getApplicationContext());
				    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				    toast.setDuration(Toast.LENGTH_SHORT);
				    toast.setView(layout);
				    toast.show();
				}else{
		    		owner.listView.setAdapter(owner.adapter);
				}
	    	ApiClient.dismissProgressDialog();
	    }
	}

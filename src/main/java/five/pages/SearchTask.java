/*
 * Runs a search request for the search activity and shows the results. doInBackground posts
 * searchActivity.params to the first URL. onPostExecute stores the array and its length on the
 * activity, checks the first object for an error marker, and then attaches EpisodeAdapter, which
 * draws episodeCount rows. The progress dialog is shown before the request and dismissed at the
 * end.
 */
package five.pages;

import android.os.AsyncTask;
import android.util.Log;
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
import org.json.JSONException;

class SearchTask extends AsyncTask<String, Void, JSONArray> {
	final search searchActivity; 
	SearchTask(search searchActivity){
		this.searchActivity = searchActivity; 
	}

	@Override protected void onPreExecute() {
        super.onPreExecute();
        ApiClient.showProgressDialog(this.searchActivity);
    }
        
    @Override protected JSONArray doInBackground(String... url) {
            return ApiClient.executePost(url[0],searchActivity.params);
    }
 
    
    @Override protected void onPostExecute(JSONArray result) { 
    	searchActivity.episodes = result;
    	// This length is kept unless the check below turns it into zero.
    	searchActivity.episodeCount = searchActivity.episodes.length();
    	Log.e("Search array",String.valueOf(searchActivity.episodes) );
    	Log.e("Search array size",String.valueOf(searchActivity.episodeCount) );
    	try {
    		// A first object whose "success" is "7" is treated as an error: the count drops to
    		// zero so no rows are drawn, and its codeError text is shown in a toast. An empty
    		// array, or a first object without "success", throws a JSONException that is only
    		// printed, so the count stays at the array length.
    		if((searchActivity.episodes.getJSONObject(0).getString("success")).equals("7")){
    			searchActivity.episodeCount = 0 ; 
				LayoutInflater inflater = searchActivity.getLayoutInflater();
			    View layout = inflater.inflate(R.layout.yellow_toast,  (ViewGroup) searchActivity.findViewById(R.id.custom_toast_layout) );
			    TextView messaage =  (TextView) layout.findViewById(R.id.textToShow);
			    messaage.setText(searchActivity.episodes.getJSONObject(0).getString("codeError"));
			    messaage.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchActivity.getResources().getDimension(R.dimen.yellow_toast_text_size));
			    Toast toast = new Toast(searchActivity.getApplicationContext());
			    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			    toast.setDuration(Toast.LENGTH_SHORT);
			    toast.setView(layout);
			    toast.show();
			}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
    	
    	// The adapter is attached on every outcome, so the list always reflects the new
    	// episodeCount.
    	searchActivity.listView.setAdapter(searchActivity.adapter);
    		
    	ApiClient.dismissProgressDialog();
    }
}

/*
 * Posts the contact form in the background. onPreExecute shows a progress dialog on the activity,
 * and doInBackground sends activity.params to the first URL through ApiClient. onPostExecute then
 * either shows a connection error or opens the settings screen. The dialog is shared through the
 * activity's progressDialog field and is dismissed on both paths.
 */
package side.pages;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.torrofen.torrofen.R;

import five.pages.settings;

import org.json.JSONArray;

import app.net.ApiClient;

class SendMailTask extends AsyncTask {


    final contact_us activity;

	SendMailTask(contact_us contactActivity) {
		activity = contactActivity;
	}

	protected JSONArray sendRequest(String... urls) {
		return ApiClient.executePost(urls[0], activity.params);
	}

	protected void showResult(JSONArray result) {        
		// a message that did not reach the server stays on the form, to be sent again
		if (ApiClient.isFailureMarker(result)) {
			activity.progressDialog.dismiss();
			ApiClient.showAlertDialog(activity, activity.getString(R.string.error_connection_title),
					activity.getString(R.string.error_connection), activity.getString(R.string.error_ok));
			return;
		}
		Log.e("Go back to settings","Go back to settings");
		Intent intent = new Intent(activity, settings.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		activity.progressDialog.dismiss();    
	}
	

	@Override
	protected void onPreExecute() {
		super.onPreExecute();    	
		// Indeterminate and not cancelable (the last two arguments), so the user cannot leave the
		// form while the request runs; the custom layout then replaces the dialog's content.
		activity.progressDialog = ProgressDialog.show(activity, null, null, true, false);
		activity.progressDialog.setContentView(R.layout.progress_layout);                  
	}

	@Override
	protected Object doInBackground(Object[] urls) {
		return sendRequest((String[]) urls);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((JSONArray) result);
	}             
}

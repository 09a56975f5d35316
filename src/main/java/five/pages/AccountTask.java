/*
 * Loads the signed-in user's account record and fills the settings screen with it. onPreExecute
 * shows ApiClient's progress dialog and creates the image loader, doInBackground posts
 * owner.requestParams to the given URL, and onPostExecute reads the first object of the returned
 * array into the views and then dismisses the dialog. State is shared with the settings activity
 * through owner: the task reads requestParams and logTag and stores the user id in owner.message,
 * which UpgradeClickListener later sends. The upgrade and logout listeners are attached only when
 * parsing gets through without a JSONException.
 */
package five.pages;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrofen.torrofen.R;

import app.net.ApiClient;

import image.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;

class AccountTask extends AsyncTask<String, Void, JSONArray> {
	final settings owner; 
			/**
			 * Created in onPreExecute, so it is null until the task starts; it fetches the avatar
			 * into userThumb.
			 */
			public ImageLoader imageLoader ;
			AccountTask(settings owner){
				this.owner = owner; 
			}
		@Override protected void onPreExecute() {
	        super.onPreExecute();
	        ApiClient.showProgressDialog(this.owner);
	        imageLoader = new ImageLoader(owner.getApplicationContext());
	    }
	        
	    @Override protected JSONArray doInBackground(String... url) {
	            // Only the first URL argument is used, and the request body is the activity's
	            // requestParams, so those must be set before execute is called.
	            return ApiClient.executePost(url[0],owner.requestParams);
	    }
	 
	    
	    @Override protected void onPostExecute(JSONArray result) { 
	    	try {
	    		Log.e(owner.logTag, String.valueOf(result));
	    		TextView bigBlock = (TextView) owner.findViewById(R.id.bigBlock);
	    		RelativeLayout userInfoLayout= (RelativeLayout) owner.findViewById(R.id.userInfoTopView);
	    		TextView settingEmail= (TextView) owner.findViewById(R.id.settingEmail);
	    		TextView settingUsername= (TextView) owner.findViewById(R.id.settingUsername);
	    		TextView sectionAccount= (TextView) owner.findViewById(R.id.sectionAccount);
	    		TextView accountTypeTextView= (TextView) owner.findViewById(R.id.accountTypeTextView);
	    		TextView accountTypeTextViewWebsite= (TextView) owner.findViewById(R.id.accountTypeTextViewWebsite);
	    		
	    		TextView remainingDaysRow= (TextView) owner.findViewById(R.id.remainingDaysRow);
	    		TextView remainingDaysRowWebsite= (TextView) owner.findViewById(R.id.remainingDaysRowWebsite);
	    		
	    		Button upgradeButton= (Button) owner.findViewById(R.id.upgradeMemberButton);
	    		Button logoutButton= (Button) owner.findViewById(R.id.logoutMemberButton);
	    		
	    		
	    		ImageView userThumb = (ImageView) owner.findViewById(R.id.userThumb);
	    	
	    		// Hides bigBlock by making it fully transparent once the data has arrived; the
	    		// view keeps its place in the layout.
	    		bigBlock.setAlpha(0);
	    		// The user id is kept on the activity so UpgradeClickListener can pass it on as
	    		// "user_id".
	    		owner.message = result.getJSONObject(0).getString("id");
	    		settingEmail.setText(result.getJSONObject(0).getString("email"));
	    		settingUsername.setText(result.getJSONObject(0).getString("username"));
		    	imageLoader.displayImage("http://"+ApiClient.getBaseUrl()+"uploads/avatars/"+result.getJSONObject(0).getString("avatar"), userThumb);
		    	userThumb.setScaleType(ImageView.ScaleType.FIT_XY);
		    	// Only the exact string "premium" selects this branch; any other account_type,
		    	// including a different letter case, takes the member branch.
		    	if(result.getJSONObject(0).getString("account_type").equals("premium")){
		    		accountTypeTextViewWebsite.setText(owner.getResources().getString(R.string.setting_title_account_type_premium));
		    		accountTypeTextViewWebsite.setTextColor(android.graphics.Color.parseColor("#c1994d"));
		    		
		    		remainingDaysRow.setText(owner.getResources().getString(R.string.setting_title_remaining_days));
		    		Log.e("aloi crash",result.getJSONObject(0).getString("remaining_days"));
		    		remainingDaysRowWebsite.setText(result.getJSONObject(0).getString("remaining_days"));
		    		// remaining_days is parsed as an integer: "5" gives the first colour, while
		    		// "1", "0" or a negative value gives the second.
		    		if(Integer.parseInt(result.getJSONObject(0).getString("remaining_days")) > 1){
		    			remainingDaysRowWebsite.setTextColor(android.graphics.Color.parseColor("#269114"));
		    		}
		    		else{
		    			remainingDaysRowWebsite.setTextColor(android.graphics.Color.parseColor("#cc2424"));
		    		}
		    		
		    		
		    		
		    		
		    		// Premium users get no upgrade button: it is made transparent and its layout
		    		// height is set to zero so that it takes no space.
		    		upgradeButton.setAlpha(0);
		    		upgradeButton.getLayoutParams().height =0; 
		    		
		    		
		    	}else{
		    		// For members the row shows daily_count under the remaining-episodes title
		    		// instead of remaining days.
		    		accountTypeTextViewWebsite.setText(owner.getResources().getString(R.string.setting_title_account_type_memeber));
		    		accountTypeTextViewWebsite.setTextColor(android.graphics.Color.parseColor("#a7a7a7"));
		    		remainingDaysRow.setText(owner.getResources().getString(R.string.setting_title_remaining_episodes));
		    		remainingDaysRowWebsite.setText(result.getJSONObject(0).getString("daily_count"));
		    		remainingDaysRowWebsite.setTextColor(android.graphics.Color.parseColor("#269114"));
		    		// This uses the same threshold as the premium branch: "2" keeps the first
		    		// colour, and "1" or "0" switches to the second.
		    		if(Integer.parseInt(result.getJSONObject(0).getString("daily_count")) > 1){
		    			remainingDaysRowWebsite.setTextColor(android.graphics.Color.parseColor("#269114"));
		    		}
		    		else{
		    			remainingDaysRowWebsite.setTextColor(android.graphics.Color.parseColor("#cc2424"));
		    		}
		    	}
		    	// The listeners receive this task and reach the activity through it as
		    	// owner.owner.
		    	upgradeButton.setOnClickListener(new UpgradeClickListener(this));
		    	logoutButton.setOnClickListener(new LogoutClickListener(this));
	    		
			} catch (JSONException e) {
				e.printStackTrace();
			}

	    	// This call sits outside the try, so the dialog is dismissed even after a
	    	// JSONException.
	    	ApiClient.dismissProgressDialog();
	    }
	}

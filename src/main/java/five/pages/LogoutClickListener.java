/*
 * Logs the user out from the settings screen. It clears every value in the "STZoref" preferences,
 * opens the startUp activity with a fade, and finishes the settings activity so that it is removed
 * from the back stack.
 */
package five.pages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.torrofen.torrofen.R;
import com.torrofen.torrofen.startUp;

class LogoutClickListener implements View.OnClickListener {
    final AccountTask owner; 

    LogoutClickListener(final AccountTask owner) {
	this.owner = owner; 
}
		@Override
        public void onClick(View v) {
			Log.e(owner.owner.logTag, "Logout");
			SharedPreferences prefs = owner.owner.getApplicationContext().getSharedPreferences("STZoref", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = prefs.edit();
			edit.clear();
			// commit writes synchronously, so the cleared preferences are saved before startUp is
			// launched.
			edit.commit();
			
			
			Intent intent = new Intent(owner.owner,startUp.class);
	         	owner.owner.startActivity(intent);
	 			owner.owner.overridePendingTransition(R.anim.fade_in,R.anim.fade_out); 
	 			owner.owner.finish();
		
            	
        }
};

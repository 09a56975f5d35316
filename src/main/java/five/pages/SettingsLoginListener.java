/*
 * Opens the login screen from the settings screen with a fade transition, and marks the launch
 * with the extra src set to "fromSetting".
 */
package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.torrofen.torrofen.R;
import com.torrofen.torrofen.login;

class SettingsLoginListener implements View.OnClickListener {

    final settings settingsScreen;

    SettingsLoginListener(settings settingsScreen) {
        this.settingsScreen =  settingsScreen; 
    }

        @Override
        public void onClick(View v) {
        	  Log.e(settingsScreen.logTag, "login22");
      		
      		Intent intent = new Intent(settingsScreen,login.class);
      		intent.putExtra("src", "fromSetting");
          	settingsScreen.startActivity(intent);
      		// overridePendingTransition must come right after startActivity so that it applies to
      		// this launch.
      		settingsScreen.overridePendingTransition(R.anim.fade_in,R.anim.fade_out); 
        }
};

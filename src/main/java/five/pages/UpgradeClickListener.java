/*
 * Opens the upgrade screen and passes the settings activity's message field as "user_id";
 * AccountTask fills that field with the id from the account response.
 */
package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import side.pages.upgrade;

class UpgradeClickListener implements View.OnClickListener {
    final AccountTask owner; 

    UpgradeClickListener(final AccountTask owner) {
    	this.owner = owner; 
    }

	
        @Override
        public void onClick(View v) {
        	Log.e(owner.owner.logTag, "Upgrade");
      		
     		Intent intent = new Intent(owner.owner,upgrade.class);
	        intent.putExtra("user_id", owner.owner.message);
        	owner.owner.startActivity(intent);
        }
};

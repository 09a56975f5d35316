/*
 * Opens the contact_us screen from the settings screen when tapped, after writing a log line under
 * the activity's log tag.
 */
package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import side.pages.contact_us;

class SettingsContactListener implements View.OnClickListener {

	final settings settingsScreen;

	SettingsContactListener(settings settingsScreen) {
		this.settingsScreen = settingsScreen;
	}

	@Override
	public void onClick(View v) {
		Log.e(settingsScreen.logTag, "contactUsButton");

		Intent intent = new Intent(settingsScreen, contact_us.class);
		settingsScreen.startActivity(intent);

	}
};

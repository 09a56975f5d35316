/*
 * Positive-button handler of the over-limit dialog: it starts the upgrade activity and passes it
 * the user_id that StreamLoadTask stored in the page's playUrl.
 */
package five.pages;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import side.pages.upgrade;

class UpgradeListener implements DialogInterface.OnClickListener {
    final StreamLoadTask task;

    UpgradeListener(StreamLoadTask t) {
        task = t;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        Log.e("Pressed", "Upgrade");
        Intent upgradeIntent = new Intent(task.episodePage, upgrade.class);
        // playUrl holds the user id from the error_overlimit response here, not a video address.
        upgradeIntent.putExtra("user_id", task.episodePage.playUrl);
        task.episodePage.startActivity(upgradeIntent);
    }
}

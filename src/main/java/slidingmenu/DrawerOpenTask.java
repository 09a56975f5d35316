/*
 * Opens MainActivity's navigation drawer at the right edge when run; MainActivity posts it on the
 * first launch only.
 */
package slidingmenu;

import android.view.Gravity;

class DrawerOpenTask implements Runnable {
    final MainActivity activity;

    DrawerOpenTask(MainActivity hostActivity) {
        activity = hostActivity;
    }
    
	public void run() {
		activity.drawerLayout.openDrawer(Gravity.RIGHT);			
	}
}

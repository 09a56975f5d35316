/*
 * Closes MainActivity's navigation drawer at the right edge when run; DrawerItemClickListener
 * posts it to a Handler after each tap.
 */
package slidingmenu;

import android.view.Gravity;

class DrawerCloseTask implements Runnable {
    final MainActivity activity;

    DrawerCloseTask(MainActivity hostActivity) {
        activity = hostActivity;
    }
    
	public void run() {
		activity.drawerLayout.closeDrawer(Gravity.RIGHT);	
	}
}

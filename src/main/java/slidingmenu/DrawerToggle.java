package slidingmenu;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.torrofen.torrofen.R;

class DrawerToggle extends ActionBarDrawerToggle {
	
	final MainActivity activity; 

	DrawerToggle(MainActivity mainActivity, Activity hostActivity, DrawerLayout layout,int imageRes,int openRes,int closeRes) {
		super(hostActivity, layout, imageRes, openRes, closeRes);
		activity=mainActivity;
	}
	/** Called when a drawer has settled in a completely open state. */
	@Override
	public void onDrawerOpened(View drawerView) {
		activity.getActionBar().setTitle(R.string.slide_menu);
		activity.invalidateOptionsMenu();
	}

	/** Called when a drawer has settled in a completely closed state. */
	@Override
	public void onDrawerClosed(View view) {
		activity.getActionBar().setTitle(activity.currentTitle);
		activity.invalidateOptionsMenu();
	}

}

/*
 * Builds a right-to-left navigation drawer with three section headers and thirteen entries, wired
 * to DrawerItemClickListener and DrawerToggle. On a fresh start it checks the entry matching the
 * current title, and on the very first launch it opens the drawer. currentTitle is the shared
 * state: setTitle writes it, DrawerItemClickListener compares against it, and DrawerToggle puts it
 * back in the action bar when the drawer closes.
 */
package slidingmenu;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.torrofen.torrofen.R;

import java.util.ArrayList;

import slidingmenu.adapter.DrawerAdapter;
import slidingmenu.model.DrawerItem;
import slidingmenu.model.ListMenuItem;
import slidingmenu.model.SectionMenuItem;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
	
	private DrawerAdapter drawerAdapter;
	public DrawerLayout drawerLayout;	
	private ListView drawerList;
	String[] itemTitles;
	private String[] sectionTitles;
	private ActionBarDrawerToggle drawerToggle;
	private CharSequence title;
	CharSequence currentTitle;
	private TypedArray icons;
	private ArrayList<DrawerItem> drawerItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	        applyRtlLayout(getWindow());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		//Load default title and drawer item icons
		title = getTitle();
		// Starts as the activity's label, so selectItem below checks the entry whose title equals
		// that label.
		currentTitle = title;
		sectionTitles = getResources().getStringArray(R.array.nav_drawer_sections);
		itemTitles = getResources().getStringArray(R.array.nav_drawer_items);
		icons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		//Set up the drawer
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList   = (ListView)	  findViewById(R.id.list_slidermenu);
		// Set up data source
		drawerItems  = new ArrayList<DrawerItem>();
		// This order fixes positions used elsewhere: 0 header, 1–4 itemTitles[0..3], 5 header,
		// 6–12 itemTitles[4..10], 13 header, 14–15 itemTitles[11..12].
		drawerItems.add(new SectionMenuItem(sectionTitles[0]));
		// getResourceId returns -1 when the icon array holds no resource at that index.
		drawerItems.add(new ListMenuItem(itemTitles[0], icons.getResourceId(0, -1)));
		drawerItems.add(new ListMenuItem(itemTitles[1], icons.getResourceId(1, -1)));
		drawerItems.add(new ListMenuItem(itemTitles[2], icons.getResourceId(2, -1)));
		drawerItems.add(new ListMenuItem(itemTitles[3], icons.getResourceId(3, -1)));

		drawerItems.add(new SectionMenuItem(sectionTitles[1]));
		drawerItems.add(new ListMenuItem(itemTitles[4], icons.getResourceId(4, -1)));
		drawerItems.add(new ListMenuItem(itemTitles[5], icons.getResourceId(5, -1)));
		drawerItems.add(new ListMenuItem(itemTitles[6], icons.getResourceId(6, -1)));
		drawerItems.add(new ListMenuItem(itemTitles[7], icons.getResourceId(7, -1)));
		drawerItems.add(new ListMenuItem(itemTitles[8], icons.getResourceId(8, -1)));
		drawerItems.add(new ListMenuItem(itemTitles[9], icons.getResourceId(9, -1)));
		// From here icon indices differ from item indices: entry 10 uses icon 13, and entries 11
		// and 12 use icons 10 and 11.
		drawerItems.add(new ListMenuItem(itemTitles[10], icons.getResourceId(13, -1)));

		drawerItems.add(new SectionMenuItem(sectionTitles[2]));
		drawerItems.add(new ListMenuItem(itemTitles[11], icons.getResourceId(10, -1)));
		drawerItems.add(new ListMenuItem(itemTitles[12], icons.getResourceId(11, -1)));
		
		// Recycled only after the last getResourceId call; the TypedArray must not be read
		// afterwards.
		icons.recycle();
		// Set the click listener and the adapter for the list view
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
		drawerAdapter = new DrawerAdapter(getApplicationContext(),drawerItems);
		drawerList.setAdapter(drawerAdapter);
		// Enable ActionBar app icon to behave as action to toggle nav drawer
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		// ActionBarDrawToggle ties together the the proper interactions
		// between the sliding drawer and the action bar app icon
		drawerToggle = new DrawerToggle(this, this, drawerLayout, R.drawable.ic_drawer, R.string.app_name, R.string.app_name);
		drawerLayout.setDrawerListener(drawerToggle);	
		if (savedInstanceState == null) {
			selectItem(currentTitle);
		}
		
		// Open sliding drawer if is the first time
		final String kFistTimeKey = "kFistTimeKey"; 
		// A missing key marks the first launch, and any non-null value written below stops the
		// automatic opening afterwards; commit writes synchronously before returning.
		final SharedPreferences prefs = getApplicationContext().getSharedPreferences("STZoref", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit(); 
		String registerInfo = prefs.getString(kFistTimeKey, null);
		if (registerInfo== null) {
			Handler handler = new Handler(); 
			// The zero-delay post opens the drawer on a later pass of the main loop, after
			// onCreate has returned.
			handler.postDelayed(createOpenDrawerTask(), 0); 
			editor.putString(kFistTimeKey, "Here is a string"); 
			editor.commit();
		}		
	}
	
	
	final Runnable createCloseDrawerTask() {
		return new DrawerCloseTask(this);
	}
	
	private Runnable createOpenDrawerTask() {
		return new DrawerOpenTask(this);		
	}
	
	
	/**
	 * Static so contact_us and upgrade give their windows the same direction; below API 17
	 * setLayoutDirection does not exist, so the call does nothing there.
	 */
	@TargetApi(17)
	public static void applyRtlLayout(Window window) {
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
		    View root = window.getDecorView();
		    root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
	}	
	

	/**
	 * Tests the title against itemTitles in order, then checks and scrolls to that entry's list
	 * position, e.g. itemTitles[4] maps to position 6 because the header at 5 counts. A title
	 * matching no entry changes nothing.
	 */
	public void selectItem(CharSequence title) {
		if(title.equals(itemTitles[0])) {
			drawerList.setItemChecked(1, true);
			drawerList.setSelection(1); 
			setTitle(itemTitles[0]);
		} else if (title.equals(itemTitles[1])) {
			drawerList.setItemChecked(2, true);
			drawerList.setSelection(2); 
			setTitle(itemTitles[1]);
		} else if (title.equals(itemTitles[2])) {
			drawerList.setItemChecked(3, true);
			drawerList.setSelection(3); 
			setTitle(itemTitles[2]);
		} else if (title.equals(itemTitles[3])) {
			drawerList.setItemChecked(4, true);
			drawerList.setSelection(4); 
			setTitle(itemTitles[3]);
		} else if (title.equals(itemTitles[4])) {
			drawerList.setItemChecked(6, true);
			drawerList.setSelection(6); 
			setTitle(itemTitles[4]);
		} else if (title.equals(itemTitles[5])) {
			drawerList.setItemChecked(7, true);
			drawerList.setSelection(7); 
			setTitle(itemTitles[5]);
		} else if (title.equals(itemTitles[6])) {
			drawerList.setItemChecked(8, true);
			drawerList.setSelection(8); 
			setTitle(itemTitles[6]);
		} else if (title.equals(itemTitles[7])) {
			drawerList.setItemChecked(9, true);
			drawerList.setSelection(9); 
			setTitle(itemTitles[7]);
		} else if (title.equals(itemTitles[8])) {
			drawerList.setItemChecked(10, true);
			drawerList.setSelection(10); 
			setTitle(itemTitles[8]);
		} else if (title.equals(itemTitles[9])) {
			drawerList.setItemChecked(11, true);
			drawerList.setSelection(11); 
			setTitle(itemTitles[9]);
		} else if (title.equals(itemTitles[10])) {
			drawerList.setItemChecked(12, true);
			drawerList.setSelection(12); 
			setTitle(itemTitles[10]);
		} else if (title.equals(itemTitles[11])) {
			drawerList.setItemChecked(14, true);
			drawerList.setSelection(14); 
			setTitle(itemTitles[11]);
		} else if (title.equals(itemTitles[12])) {
			drawerList.setItemChecked(15, true);
			drawerList.setSelection(15); 
			setTitle(itemTitles[12]);
		} 
	}

	@Override
	public void setTitle(CharSequence title) {
		// super.setTitle is not called, so the title is kept only here and in the action bar,
		// which DrawerToggle swaps for the menu label while the drawer is open.
		currentTitle = title;
		getActionBar().setTitle(currentTitle);
		Log.e("setTitle", String.valueOf(title));

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		drawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		drawerLayout.isDrawerOpen(drawerList);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home toggles the drawer by its current state; false is returned whether or not the item
		// was handled.
		if (item != null && item.getItemId() == android.R.id.home){
			if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
				drawerLayout.closeDrawer(Gravity.RIGHT);
			} else {
				drawerLayout.openDrawer(Gravity.RIGHT);
			}
			
		}
		return false;

	}
	
}

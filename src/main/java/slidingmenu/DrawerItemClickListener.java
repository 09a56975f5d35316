/*
 * Handles taps in the navigation drawer list. It closes the drawer and maps the tapped position to
 * one of thirteen pages. When that page's title differs from MainActivity's currentTitle, it
 * starts the page without animation and finishes the current activity. The position mapping must
 * stay in step with the drawerItems order built in MainActivity.onCreate and with selectItem.
 */
package slidingmenu;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.torrofen.torrofen.R;

import five.pages.anime_alpha;
import five.pages.anime_genre;
import five.pages.anime_ongoing;
import five.pages.anime_season;
import five.pages.anime_top;
import five.pages.beingwatch_episodes;
import five.pages.featured_episodes;
import five.pages.new_anime;
import five.pages.new_anime_episodes;
import five.pages.new_episodes;
import five.pages.search;
import five.pages.settings;
import five.pages.user_favorite;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	
	DrawerItemClickListener(MainActivity mainActivity){
		activity=mainActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the activity of the tapped entry unless its page is already shown
		Log.i("Slide menu onItemClick", String.valueOf(position));
		Intent intent = null;
		boolean stayOnScreen = true;
	    Handler handler = new Handler(); 
	    // A zero-delay post runs the close after this callback returns, on the thread that created
	    // the Handler; the drawer closes even when no page is started.
	    handler.postDelayed(activity.createCloseDrawerTask(), 0);
		// Positions 0, 5 and 13 are section headers and fall to default. Other positions are
		// offset by the headers before them, e.g. position 6 is itemTitles[4] and position 14 is
		// itemTitles[11].
		switch(position) {
		case 1: 
			if (!activity.currentTitle.equals(activity.itemTitles[0])) {				
				intent = new Intent(activity, featured_episodes.class);
				stayOnScreen=false;
			}
			break;
		case 2: 
			if (!activity.currentTitle.equals(activity.itemTitles[1])) {
				intent = new Intent(activity, beingwatch_episodes.class);
				stayOnScreen=false;
			}
			break;
		case 3:
			if (!activity.currentTitle.equals(activity.itemTitles[2])) {
				intent = new Intent(activity, new_episodes.class);
				stayOnScreen=false;
			}
			break;
		case 4: 
			if (!activity.currentTitle.equals(activity.itemTitles[3])) {
				intent = new Intent(activity, search.class);
				stayOnScreen=false;
			}
			break;
		case 6: 
			if (!activity.currentTitle.equals(activity.itemTitles[4])) {
				intent = new Intent(activity, new_anime_episodes.class);
				stayOnScreen=false;
			}
			break;
		case 7:
			if (!activity.currentTitle.equals(activity.itemTitles[5])) {
				intent = new Intent(activity, new_anime.class);
				stayOnScreen=false;
			}
			break;
		case 8: 
			if (!activity.currentTitle.equals(activity.itemTitles[6])) {
				intent = new Intent(activity, anime_top.class);
				stayOnScreen=false;
			}
			break;
		case 9: 
			if (!activity.currentTitle.equals(activity.itemTitles[7])) {
				intent = new Intent(activity, anime_ongoing.class);
				stayOnScreen=false;
			}
			break;
		case 10: 
			if (!activity.currentTitle.equals(activity.itemTitles[8])) {
				intent = new Intent(activity, anime_alpha.class);
				stayOnScreen=false;
			}
			break;
		case 11: 
			if (!activity.currentTitle.equals(activity.itemTitles[9])) {
				intent = new Intent(activity, anime_genre.class);
				stayOnScreen=false;
			}
			break;
		case 12: 
			if (!activity.currentTitle.equals(activity.itemTitles[10])) {
				intent = new Intent(activity, anime_season.class);
				stayOnScreen=false;
			}
			break;
		case 14: 
			if (!activity.currentTitle.equals(activity.itemTitles[11])) {
				intent = new Intent(activity, user_favorite.class);
				stayOnScreen=false;
			}
			break;
		case 15: 
			if (!activity.currentTitle.equals(activity.itemTitles[12])) {
				intent = new Intent(activity, settings.class);
				stayOnScreen=false;
			}
			break;
		default: 
			intent = null;
		    stayOnScreen = true;
			break;
		}
		
		// stayOnScreen is false only where a case also set an intent, so intent is non-null here;
		// finishing replaces this activity rather than leaving it under the new page.
		if (stayOnScreen == false) {
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.no_animeation, R.anim.no_animeation);
			activity.finish();
		}
	}
}

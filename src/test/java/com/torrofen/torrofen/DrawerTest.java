/*
 * Checks the sliding drawer on the anime_genre screen: that it opens by itself only the first
 * time, that the home button toggles it and swaps the action bar title, and that each drawer row
 * either starts its screen and finishes the current one or does nothing. Drawer state is read only
 * after drawerOpenAfterSliding has run the slide to its end.
 */
package com.torrofen.torrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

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

public class DrawerTest extends AppTest {

    /** The drawer slides; Robolectric draws no frames, so its scroll is run by hand. */
    private static boolean drawerOpenAfterSliding(Activity screen) {
        DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
        // 120 frames of 16 ms move the looper about 1.9 seconds on, and computeScroll after each
        // frame advances the drawer's slide.
        for (int frame = 0; frame < 120; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(Gravity.RIGHT);
    }

    @Test
    public void drawerOpensByItselfOnTheFirstRunOnlyAndFromTheHomeButton() {
        Activity first = Robolectric.setupActivity(anime_genre.class);
        assertTrue(drawerOpenAfterSliding(first));

        // A second anime_genre in the same test stays closed, so the first-run state outlives the
        // first activity.
        Activity next = Robolectric.setupActivity(anime_genre.class);
        assertFalse(drawerOpenAfterSliding(next));
        // Home opens the drawer and shows the slide_menu title; pressing it again closes the
        // drawer and brings back the screen's own title.
        shadowOf(next).clickMenuItem(android.R.id.home);
        assertTrue(drawerOpenAfterSliding(next));
        assertEquals(next.getString(R.string.slide_menu), next.getActionBar().getTitle());
        shadowOf(next).clickMenuItem(android.R.id.home);
        assertFalse(drawerOpenAfterSliding(next));
        assertEquals(next.getString(R.string.nav_anime_genre), next.getActionBar().getTitle());
    }

    @Test
    public void eachRowOpensItsScreenExceptTheOneShown() {
        // One entry per drawer row, in order; null marks a row the adapter reports as disabled,
        // and row 11 is anime_genre, the checked row on this screen.
        Class<?>[] screens = {null, featured_episodes.class, beingwatch_episodes.class, new_episodes.class, search.class,
                null, new_anime_episodes.class, new_anime.class, anime_top.class, anime_ongoing.class, anime_alpha.class,
                anime_genre.class, anime_season.class, null, user_favorite.class, settings.class};
        Activity shown = Robolectric.setupActivity(anime_genre.class);
        ListView rows = (ListView) shown.findViewById(R.id.list_slidermenu);
        assertEquals(screens.length, rows.getAdapter().getCount());
        assertEquals(11, rows.getCheckedItemPosition());

        for (int position = 0; position < screens.length; position++) {
            assertEquals(screens[position] != null, rows.getAdapter().isEnabled(position));
            // Each row is tapped on a fresh screen, since a tap that starts a screen also finishes
            // the one it was made on.
            Activity screen = Robolectric.setupActivity(anime_genre.class);
            ListView drawerRows = (ListView) screen.findViewById(R.id.list_slidermenu);
            drawerRows.performItemClick(drawerRows.getAdapter().getView(position, null, drawerRows), position, position);
            if (screens[position] == null || screens[position] == anime_genre.class) {
                assertNull(shadowOf(screen).getNextStartedActivity());
                assertFalse(screen.isFinishing());
            } else {
                assertEquals(screens[position].getName(),
                        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
                assertTrue(screen.isFinishing());
            }
        }
    }
}

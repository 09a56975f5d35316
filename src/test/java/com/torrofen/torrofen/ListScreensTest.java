/*
 * Runs every drawer list screen through the same checkList sequence, whose steps depend on each
 * other. The first screen fills the STZarray cache, and the second, opened with the endpoint in
 * api.down, can show rows only from that cache. Its refresh then meets the down endpoint and
 * leaves the try-again button, which loads again once api.down is cleared. checkEpisodeList and
 * checkAnimeList pass the row views and page of their kind and check the extras that only that
 * page gets.
 */
package com.torrofen.torrofen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import five.pages.anime_alpha;
import five.pages.anime_ongoing;
import five.pages.anime_top;
import five.pages.beingwatch_episodes;
import five.pages.featured_episodes;
import five.pages.inside_anime;
import five.pages.inside_episode;
import five.pages.new_anime;
import five.pages.new_anime_episodes;
import five.pages.new_episodes;

/**
 * The episode and anime lists of the drawer: each loads its endpoint, caches the answer in
 * STZarray, reads the cache next time, reloads from its refresh item, offers a retry after a
 * failed load, and opens the page of a tapped row.
 */
public class ListScreensTest extends AppTest {

    /** Checks one list screen through its job; returns what its first row opens. */
    private Intent checkList(Class<? extends Activity> screenClass, String endpoint, String cacheKey, int rowCount,
                             int titleView, String firstTitle, int detailView, String firstDetail, Class<?> page) {
        ListView firstList = waitForList(Robolectric.setupActivity(screenClass));
        assertEquals(rowCount, firstList.getAdapter().getCount());
        assertEquals(firstTitle, rowText(firstList, 0, titleView));
        assertEquals(firstDetail, rowText(firstList, 0, detailView));
        // Counting the pieces between "},{" gives the number of objects cached under cacheKey,
        // which must equal the rows shown.
        assertEquals(rowCount, prefs("STZarray").getString(cacheKey, "").split("\\},\\{").length);

        // With the endpoint down, the new screen still shows the first title, so that title must
        // have come from the cache.
        api.down.add(endpoint);
        Activity screen = Robolectric.setupActivity(screenClass);
        ListView list = waitForList(screen);
        assertEquals(firstTitle, rowText(list, 0, titleView));

        // The refresh item reloads even though the cache is there; when the load fails, the list
        // is emptied and both the try-again button and the refresh icon show.
        shadowOf(screen).clickMenuItem(R.id.refreshEpisodeListActionBar);
        View tryAgain = screen.findViewById(R.id.listEpisodeTryAgainButton);
        waitFor("the try-again button", () -> tryAgain.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.listEpisodeRefreshIcon).getVisibility());

        api.down.clear();
        tryAgain.performClick();
        waitFor("the list to load again", () -> list.getAdapter().getCount() == rowCount);
        // Once the list has loaded again, the try-again button goes back to INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, tryAgain.getVisibility());

        Intent opened = tapRow(screen, list, 0);
        assertEquals(page.getName(), opened.getComponent().getClassName());
        assertEquals(firstTitle, opened.getStringExtra("title"));
        // The intent is returned so that callers can check the extras of their own page.
        return opened;
    }

    private void checkEpisodeList(Class<? extends Activity> screenClass, String endpoint, String cacheKey, int rowCount,
                                  String firstTitle, String firstUniqId, String firstAnimeId, String firstAnimeName) {
        // An episode row's detail view shows its anime's name, the same value sent as
        // category_name.
        Intent opened = checkList(screenClass, endpoint, cacheKey, rowCount, R.id.episode_title, firstTitle,
                R.id.episode_detail, firstAnimeName, inside_episode.class);
        assertEquals(firstUniqId, opened.getStringExtra("uniq_id"));
        assertEquals(firstAnimeId, opened.getStringExtra("category_id"));
        assertEquals(firstAnimeName, opened.getStringExtra("category_name"));
    }

    private void checkAnimeList(Class<? extends Activity> screenClass, String endpoint, String cacheKey, int rowCount,
                                String firstName, String firstId, String firstEpisodeCount) {
        // An anime row's detail view shows its episode count, for example "0" for the first row of
        // new_anime.
        Intent opened = checkList(screenClass, endpoint, cacheKey, rowCount, R.id.anime_title, firstName,
                R.id.anime_detail, firstEpisodeCount, inside_anime.class);
        assertEquals("FromListView", opened.getStringExtra("anime_src"));
        assertEquals(firstId, opened.getStringExtra("anime_id"));
    }

    @Test
    public void episodeListsLoadCacheRefreshRetryAndOpenAnEpisode() {
        // The arguments give the endpoint, cache key, row count and the first row's values; for
        // featured_episodes, home_f.php fills five rows and the first opens uniq_id a7e3 of anime
        // 7.
        checkEpisodeList(featured_episodes.class, "home_f.php", "kFeaturedEpisodesKey", 5,
                "Steel Fist 3", "a7e3", "7", "Steel Fist");
        checkEpisodeList(beingwatch_episodes.class, "home_b.php", "kBeingWatchEpisodesKey", 10,
                "Crimson Night 1", "a4e1", "4", "Crimson Night");
        checkEpisodeList(new_episodes.class, "home_n.php", "kNewEpisodesKey", 10,
                "Last Letter 3", "a10e3", "10", "Last Letter");
    }

    @Test
    public void animeListsLoadCacheRefreshRetryAndOpenAnAnime() {
        checkAnimeList(new_anime_episodes.class, "anime_new.php", "kNewAnimeEpisodeKey", 11, "Last Letter", "10", "3");
        checkAnimeList(new_anime.class, "anime_new_date.php", "kNewAnimeKey", 12, "Empty Stage", "12", "0");
        checkAnimeList(anime_top.class, "anime_t.php", "kTopAnimeKey", 12, "Crimson Night", "4", "3");
        checkAnimeList(anime_ongoing.class, "anime_o.php", "kOngoingAnimeKey", 4, "Dragon Path", "6", "3");
        checkAnimeList(anime_alpha.class, "anime_a.php", "kAlphaAnimeKey", 12, "Blade Horizon", "1", "3");
    }
}

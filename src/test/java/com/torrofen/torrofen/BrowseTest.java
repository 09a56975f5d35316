/*
 * Checks the search, genre, season and favourites screens against the api: row counts, the extras
 * a tapped row puts in the intent it starts, what is cached in STZarray, and the toast for an
 * empty list. A failed load is seen through waitForList, which also returns when the try-again
 * button shows.
 */
package com.torrofen.torrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import five.pages.anime_genre;
import five.pages.anime_genre_chosen;
import five.pages.anime_season;
import five.pages.anime_season_chosen;
import five.pages.inside_anime;
import five.pages.inside_episode;
import five.pages.search;
import five.pages.user_favorite;

/** Search, genres, seasons and favourites. */
public class BrowseTest extends AppTest {

    /**
     * Walks the view tree depth first and returns the first SearchView met in child order, or
     * null; the search screen's query box is reached this way from the decor view.
     */
    private static SearchView findSearchView(View view) {
        if (view instanceof SearchView)
            return (SearchView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = findSearchView(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void searchListsTheMatchesOrSaysThereAreNone() {
        search screen = Robolectric.setupActivity(search.class);
        SearchView searchView = findSearchView(screen.getWindow().getDecorView());
        // Passing true submits the query; the three matches are listed, and row 0 opens
        // inside_episode with its title and uniq_id as extras.
        searchView.setQuery("dragon path", true);
        ListView list = waitForList(screen);
        assertEquals(3, list.getAdapter().getCount());
        Intent opened = tapRow(screen, list, 0);
        assertEquals(inside_episode.class.getName(), opened.getComponent().getClassName());
        assertEquals("Dragon Path 3", opened.getStringExtra("title"));
        assertEquals("a6e3", opened.getStringExtra("uniq_id"));

        // A second query on the same screen gets the no-results toast, matched as a literal, and
        // empties the adapter that held three rows.
        searchView.setQuery("nothing like this", true);
        waitFor("the no-results toast", () -> "لا توجد نتائج لبحثك".equals(yellowToastText()));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void genreListsItsAnimeOrSaysThereAreNone() {
        anime_genre genres = Robolectric.setupActivity(anime_genre.class);
        ListView genreRows = (ListView) genres.findViewById(R.id.list);
        String[] names = genres.getResources().getStringArray(R.array.genre_names);
        // Genre rows come from the genre_names array, so they are counted at once without waiting;
        // row 0 passes genre_number "1".
        assertEquals(names.length, genreRows.getAdapter().getCount());
        Intent chosen = tapRow(genres, genreRows, 0);
        assertEquals(names[0], chosen.getStringExtra("genre_title"));
        assertEquals("1", chosen.getStringExtra("genre_number"));

        Activity screen = open(chosen);
        ListView list = waitForList(screen);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Blade Horizon", rowText(list, 0, R.id.anime_title));
        // For genre number 1 the list is cached under k1Key, and splitting it at each "},{" gives
        // one piece per object, so 3 rows give 3 pieces.
        assertEquals(list.getAdapter().getCount(), prefs("STZarray").getString("k1Key", "").split("\\},\\{").length);
        Intent opened = tapRow(screen, list, 2);
        assertEquals(inside_anime.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("anime_id"));
        assertEquals("Steel Fist", opened.getStringExtra("title"));

        // The last genre row opens a genre with no anime, which shows only a toast.
        open(tapRow(genres, genreRows, names.length - 1));
        waitFor("the empty-genre toast", () -> "لا توجد أنميات في هذا التصنيف".equals(yellowToastText()));
    }

    @Test
    public void genreThatFailsToLoadOffersARetry() {
        // Opened straight from an intent while anime_g.php is in api.down, the screen ends with an
        // empty list and its try-again button, which loads the three anime once api.down is
        // cleared.
        api.down.add("anime_g.php");
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), anime_genre_chosen.class)
                .putExtra("genre_title", "دراما").putExtra("genre_number", "4"));
        ListView list = waitForList(screen);
        assertEquals(0, list.getAdapter().getCount());

        api.down.clear();
        screen.findViewById(R.id.listEpisodeTryAgainButton).performClick();
        waitFor("the genre's anime", () -> list.getAdapter().getCount() == 3);
    }

    @Test
    public void seasonListsItsAnime() {
        anime_season seasons = Robolectric.setupActivity(anime_season.class);
        // Unlike genres, season rows are fetched and so are waited for; row 1 carries its title
        // and the ids of its anime joined by commas.
        ListView seasonRows = waitForList(seasons);
        assertEquals(4, seasonRows.getAdapter().getCount());
        assertEquals("Winter 2024", rowText(seasonRows, 0, R.id.season_title));
        Intent chosen = tapRow(seasons, seasonRows, 1);
        assertEquals(anime_season_chosen.class.getName(), chosen.getComponent().getClassName());
        assertEquals("Spring 2024", chosen.getStringExtra("season_title"));
        assertEquals("4,5,6", chosen.getStringExtra("anime_ids"));

        Activity screen = open(chosen);
        ListView list = waitForList(screen);
        assertEquals("Crimson Night", rowText(list, 0, R.id.anime_title));
        // Here the cache key holds the season title, kSpring 2024Key, and its three pieces match
        // the three ids "4,5,6".
        assertEquals(3, prefs("STZarray").getString("kSpring 2024Key", "").split("\\},\\{").length);
        Intent opened = tapRow(screen, list, 1);
        assertEquals(inside_anime.class.getName(), opened.getComponent().getClassName());
        assertEquals("Dragon Path", opened.getStringExtra("title"));
    }

    @Test
    public void seasonListRetryLoadsTheSeasons() {
        // With anime_season_list.php down, the season list starts empty; the retry fills all four
        // rows, and row 3's anime_ids view shows its comma-joined ids.
        api.down.add("anime_season_list.php");
        anime_season seasons = Robolectric.setupActivity(anime_season.class);
        ListView seasonRows = waitForList(seasons);
        assertEquals(0, seasonRows.getAdapter().getCount());

        api.down.clear();
        seasons.findViewById(R.id.listEpisodeTryAgainButton).performClick();
        waitFor("the seasons", () -> seasonRows.getAdapter().getCount() == 4);
        assertEquals("Fall 2024", rowText(seasonRows, 3, R.id.season_title));
        assertEquals("10,11,12", rowText(seasonRows, 3, R.id.anime_ids));
    }

    @Test
    public void favouritesListTheUsersAnimeOrSayWhy() {
        // saveLogin writes the account to STZoref for user_favorite to read; this account has two
        // favourites, and row 1 opens anime 6.
        saveLogin("sara@mail.example", "sara-pass-1");
        user_favorite screen = Robolectric.setupActivity(user_favorite.class);
        ListView list = waitForList(screen);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Crimson Night", rowText(list, 0, R.id.anime_title));
        Intent opened = tapRow(screen, list, 1);
        assertEquals(inside_anime.class.getName(), opened.getComponent().getClassName());
        assertEquals("6", opened.getStringExtra("anime_id"));

        saveLogin("omar@mail.example", "omar-pass-1");
        // The second screen is checked only through its toast, which arrives after loading and so
        // is waited for; getString is asked of the first screen.
        Robolectric.setupActivity(user_favorite.class);
        waitFor("the no-favourites toast", () -> screen.getString(R.string.no_animes_in_favorite).equals(yellowToastText()));

        // With STZoref cleared, the not-member toast is there right after setup, and the list
        // never gets an adapter.
        prefs("STZoref").edit().clear().commit();
        user_favorite guest = Robolectric.setupActivity(user_favorite.class);
        assertEquals(screen.getString(R.string.not_member_message), yellowToastText());
        assertNull(((ListView) guest.findViewById(R.id.list)).getAdapter());
    }
}

/*
 * Drives the inside_anime and inside_episode screens, opening each with the intent extras a list
 * row would send and then asserting views, toasts, dialogs and the next started intent. The
 * account a screen acts for comes from saveLogin, while the api object decides what the server
 * answers: makePremium upgrades an account and the down set makes named endpoints fail. Answers
 * arrive in the background, so every step that sends a request is followed by waitFor,
 * waitForDialog or waitForStarted rather than an immediate assertion.
 */
package com.torrofen.torrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiClient;
import five.pages.inside_anime;
import five.pages.inside_episode;
import side.pages.upgrade;

/** The anime page with its favourite button, and the episode page. */
public class PagesTest extends AppTest {

    /**
     * Opens the page the way a list row does, with anime_src FromListView, and returns only once
     * R.id.animeNameInfo can be found, so callers can read either tab straight away.
     */
    private FragmentActivity openAnime(String id, String name) {
        FragmentActivity page = (FragmentActivity) open(new Intent(RuntimeEnvironment.getApplication(), inside_anime.class)
                .putExtra("anime_src", "FromListView").putExtra("anime_id", id).putExtra("title", name));
        waitFor("the anime's tabs", () -> page.findViewById(R.id.animeNameInfo) != null);
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void animePageShowsItsEpisodesAndInformationInTwoTabs() {
        // Anime 4 has three episodes. Row 1 is the second, and tapping it sends a4e2 and the anime
        // id to inside_episode with src inside_anime, which later decides what the category link
        // does.
        FragmentActivity page = openAnime("4", "Crimson Night");
        assertEquals("Crimson Night", page.getActionBar().getTitle());
        ListView episodes = (ListView) page.findViewById(R.id.list);
        assertEquals(3, episodes.getAdapter().getCount());
        assertEquals("Crimson Night 1", rowText(episodes, 0, R.id.episode_title));
        Intent opened = tapRow(page, episodes, 1);
        assertEquals(inside_episode.class.getName(), opened.getComponent().getClassName());
        assertEquals("inside_anime", opened.getStringExtra("src"));
        assertEquals("a4e2", opened.getStringExtra("uniq_id"));
        assertEquals("4", opened.getStringExtra("category_id"));

        assertEquals("Crimson Night", text(page, R.id.animeNameInfo));
        assertEquals("Hunters of the night city.", text(page, R.id.animeStoryInfo).trim());
        // The age line is the Arabic label plus the rating, and a 17+ rating is drawn in #c01c1c.
        assertEquals("التصنيف العمري: 17+", text(page, R.id.animeAgeInfo));
        assertEquals(Color.parseColor("#c01c1c"), ((TextView) page.findViewById(R.id.animeAgeInfo)).getCurrentTextColor());
        assertEquals("الحالة: منتهي", text(page, R.id.animeStatusInfo));
        assertEquals("تاريخ اول عرض: 2024-04-03", text(page, R.id.animeDateInfo));
        ImageView cover = (ImageView) page.findViewById(R.id.animeCoverInfo);
        // The cover is loaded in the background, so the test waits until it shows the fetched
        // image instead of the placeholder.
        waitFor("the cover", () -> colour(cover) == FETCHED);

        ViewPager pager = (ViewPager) page.findViewById(R.id.pager);
        // Pager and action-bar tabs are linked both ways: moving the pager selects the tab, and
        // choosing a tab moves the pager.
        pager.setCurrentItem(1);
        assertEquals(1, page.getActionBar().getSelectedNavigationIndex());
        page.getActionBar().selectTab(page.getActionBar().getTabAt(0));
        assertEquals(0, pager.getCurrentItem());

        // With anime_info.php answering 503, a fresh page keeps an empty name and its episode list
        // gets no adapter at all.
        api.down.add("anime_info.php");
        FragmentActivity failed = openAnime("4", "Crimson Night");
        assertEquals("", text(failed, R.id.animeNameInfo));
        assertNull(((ListView) failed.findViewById(R.id.list)).getAdapter());
    }

    @Test
    public void animeWithoutEpisodesSaysSo() {
        // Anime 12 has no episodes, so the page toasts error_no_episode. Its age line is #70c01c
        // rather than the #c01c1c of the 17+ title.
        FragmentActivity page = openAnime("12", "Empty Stage");
        assertEquals(page.getString(R.string.error_no_episode), ShadowToast.getTextOfLatestToast());
        assertEquals(Color.parseColor("#70c01c"), ((TextView) page.findViewById(R.id.animeAgeInfo)).getCurrentTextColor());
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheAnime() {
        // Favourites are kept per email on the server, so the login saved here is the account that
        // the button changes and favourites() reads back.
        saveLogin("omar@mail.example", "omar-pass-1");
        FragmentActivity page = openAnime("5", "Quiet Rain");
        Button favourite = (Button) page.findViewById(R.id.addToFavoriteButton);
        assertEquals(page.getString(R.string.add_to_favorite), favourite.getText().toString());

        // Each click posts favorite_ar.php. The label flips only after a successful answer, which
        // is why each click is followed by a wait.
        favourite.performClick();
        waitFor("the remove button", () -> page.getString(R.string.remove_from_favorite).equals(favourite.getText().toString()));
        assertTrue(favourites("omar@mail.example").contains("Quiet Rain"));

        favourite.performClick();
        waitFor("the add button", () -> page.getString(R.string.add_to_favorite).equals(favourite.getText().toString()));
        // anime_f.php answers with a list of anime rows, so an empty favourites list prints as [].
        assertEquals("[]", favourites("omar@mail.example"));

        // With favorite_ar.php down, the latest dialog closes once the request ends and the button
        // keeps its add label.
        api.down.add("favorite_ar.php");
        favourite.performClick();
        waitFor("the request to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(page.getString(R.string.add_to_favorite), favourite.getText().toString());
    }

    /** What the web API's anime_f.php lists for the user now. */
    private static String favourites(String email) {
        // Posts with only the email and bypasses the page, so the assertion sees what the server
        // stored. The printed rows include each anime's name, which lets the caller search the
        // result for a title.
        return ApiClient.executePost("http://" + ApiClient.getApiUrl() + "/anime_f.php",
                List.of(new BasicNameValuePair("email", email))).toString();
    }

    @Test
    public void guestFavouriteButtonAsksToSignIn() {
        // With no saved login, the click opens the not-member dialog and the label stays on add.
        FragmentActivity page = openAnime("5", "Quiet Rain");
        Button favourite = (Button) page.findViewById(R.id.addToFavoriteButton);
        favourite.performClick();
        waitForDialog(page.getString(R.string.not_member_message));
        assertEquals(page.getString(R.string.add_to_favorite), favourite.getText().toString());
    }

    /**
     * A null src leaves the extra out. The category-link test uses this to tell an episode opened
     * from elsewhere apart from one opened from the anime page.
     */
    private inside_episode openEpisode(String uniqId, String src) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), inside_episode.class)
                .putExtra("title", "Steel Fist 1").putExtra("uniq_id", uniqId)
                .putExtra("category_id", "7").putExtra("category_name", "Steel Fist");
        return (inside_episode) open(src == null ? intent : intent.putExtra("src", src));
    }

    /**
     * Clicks a play button and returns the intent the page starts. It must wait because the stream
     * link comes from an episode_stream.php answer.
     */
    private static Intent play(inside_episode page, int button) {
        page.findViewById(button).performClick();
        return waitForStarted(page);
    }

    @Test
    public void premiumPlaysTheChosenQuality() {
        saveLogin("sara@mail.example", "sara-pass-1");
        // Once makePremium has run, episode_stream.php answers p_play and never counts the play
        // toward the daily limit.
        api.makePremium("sara@mail.example");
        inside_episode page = openEpisode("a7e1", null);
        assertEquals("Steel Fist", text(page, R.id.episodeCategoryName));

        Intent high = play(page, R.id.playHighButton);
        assertEquals(Intent.ACTION_VIEW, high.getAction());
        assertEquals("video/*", high.getType());
        assertEquals("http://stream.videohub.example/videos/sf1-hq.mp4", high.getDataString());
        assertEquals("http://stream.videohub.example/videos/sf1-low.mp4", play(page, R.id.playLowButton).getDataString());
        // askedOverHttp records endpoints reached over plain http, so this checks that the stream
        // request went over https.
        assertFalse(api.askedOverHttp.contains("episode_stream.php"));
    }

    @Test
    public void memberPlaysAfterTheAdsUntilTheDailyLimit() {
        // This member gets three plays a day. The three clicks below use them up, and the fourth
        // click gets error_overlimit instead of a stream.
        saveLogin("omar@mail.example", "omar-pass-1");
        inside_episode page = openEpisode("a7e1", null);
        assertEquals("http://stream.videohub.example/videos/sf1-low.mp4", play(page, R.id.playLowButton).getDataString());
        play(page, R.id.playHighButton);
        play(page, R.id.playHighButton);

        page.findViewById(R.id.playHighButton).performClick();
        AlertDialog limit = waitForDialog(page.getString(R.string.error_member_overlimit));
        // The negative button only closes the dialog. The looper is idled first so that any
        // pending start would already have been recorded.
        limit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());

        page.findViewById(R.id.playHighButton).performClick();
        // The overlimit answer carries the account's id, 102 here, and the positive button passes
        // it on to upgrade.
        waitForDialog(page.getString(R.string.error_member_overlimit)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent upgradePage = waitForStarted(page);
        assertEquals(upgrade.class.getName(), upgradePage.getComponent().getClassName());
        assertEquals("102", upgradePage.getStringExtra("user_id"));
    }

    @Test
    public void episodeWithoutStreamOrWithAStaleLoginIsNotPlayed() {
        saveLogin("sara@mail.example", "sara-pass-1");
        // The server answers no_stream for a4e3, so the page shows error_no_stream_episode.
        inside_episode page = openEpisode("a4e3", null);
        page.findViewById(R.id.playHighButton).performClick();
        waitForDialog(page.getString(R.string.error_no_stream_episode));

        // Once the saved password no longer matches, episode_stream.php answers error_login. The
        // page then empties STZoref and plays nothing.
        saveLogin("sara@mail.example", "changed-elsewhere");
        page.findViewById(R.id.playHighButton).performClick();
        waitFor("the saved login to be cleared", () -> prefs("STZoref").getAll().isEmpty());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void guestIsAskedToSignInBeforePlaying() {
        inside_episode page = openEpisode("a7e1", null);
        page.findViewById(R.id.playHighButton).performClick();
        AlertDialog dialog = waitForDialog(page.getString(R.string.not_member_message));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());

        page.findViewById(R.id.playLowButton).performClick();
        // The positive button opens startUp with src fromEpisode, which lets startUp's guest
        // button come back here instead of opening the episode list.
        waitForDialog(page.getString(R.string.not_member_message)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent start = waitForStarted(page);
        assertEquals(startUp.class.getName(), start.getComponent().getClassName());
        assertEquals("fromEpisode", start.getStringExtra("src"));
    }

    @Test
    public void categoryLinkOpensTheAnimeOrGoesBackToIt() {
        // Without src, the category name opens inside_anime with category_id 7 as anime_id and the
        // category name as title. With src inside_anime, the page just finishes, going back to the
        // anime page beneath it.
        inside_episode page = openEpisode("a7e1", null);
        page.findViewById(R.id.episodeCategoryName).performClick();
        Intent anime = shadowOf(page).getNextStartedActivity();
        assertEquals(inside_anime.class.getName(), anime.getComponent().getClassName());
        assertEquals("7", anime.getStringExtra("anime_id"));
        assertEquals("Steel Fist", anime.getStringExtra("title"));

        inside_episode fromAnime = openEpisode("a7e1", "inside_anime");
        fromAnime.findViewById(R.id.episodeCategoryName).performClick();
        assertTrue(fromAnime.isFinishing());
        assertNull(shadowOf(fromAnime).getNextStartedActivity());
    }
}

/*
 * Follows the checks splashStartUp runs and the choices startUp offers. No network, an app version
 * that differs from the server's, a closed site, failing requests and the saved login each decide
 * which dialog shows or which screen opens next. Each case sets the api object's fields or the
 * STZoref and STZarray preferences before building the activity, and retries go through the
 * dialog's positive button. assertOpens compares only the target class of a started intent.
 */
package com.torrofen.torrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import five.pages.featured_episodes;

public class StartupTest extends AppTest {

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void splashWithoutNetworkAsksToTryAgainThenRunsTheChecks() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored before the retry. With no active
        // network, the splash shows error_connection and opens nothing.
        var activeNetwork = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splashStartUp splash = Robolectric.setupActivity(splashStartUp.class);

        AlertDialog dialog = waitForDialog(splash.getString(R.string.error_connection));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(activeNetwork);
        // Try again reruns the checks, which now pass, and with no saved login they lead to
        // startUp.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertOpens(startUp.class, waitForStarted(splash));
    }

    @Test
    public void splashWithAnotherAppVersionSendsToTheStore() {
        // A version other than the one update_close.php names brings up the update dialog. Its
        // positive button opens this package's store page.
        api.appVersion = "1.5";
        splashStartUp splash = Robolectric.setupActivity(splashStartUp.class);

        waitForDialog(splash.getString(R.string.error_update_message))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = waitForStarted(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.torrofen.torrofen", store.getDataString());
    }

    @Test
    public void closedSiteShowsItsScreenWhoseTryAgainStartsTheSplash() {
        api.closed = true;
        splashStartUp splash = Robolectric.setupActivity(splashStartUp.class);
        // A closed site opens website_closed; open builds that screen from the intent the splash
        // started.
        website_closed closed = (website_closed) open(waitForStarted(splash));

        closed.findViewById(R.id.tryAgainButton).performClick();
        assertOpens(splashStartUp.class, shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void siteCheckThatFailsAsksToTryAgain() {
        // A failed site check brings up the same connection dialog as a missing network, and the
        // retry succeeds once the endpoint is back.
        api.down.add("website_closed.php");
        splashStartUp splash = Robolectric.setupActivity(splashStartUp.class);

        AlertDialog dialog = waitForDialog(splash.getString(R.string.error_connection));
        api.down.clear();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertOpens(startUp.class, waitForStarted(splash));

        saveLogin("sara@mail.example", "sara-pass-1");
        // When login.php fails, the saved login is kept, unlike when the password is rejected, and
        // the retry leads to featured_episodes.
        api.down.add("login.php");
        splashStartUp again = Robolectric.setupActivity(splashStartUp.class);
        dialog = waitForDialog(again.getString(R.string.error_connection));
        assertEquals("sara@mail.example", prefs("STZoref").getString("kEmailKey", null));
        api.down.clear();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertOpens(featured_episodes.class, waitForStarted(again));
    }

    @Test
    public void openSiteClearsTheListCacheAndLeadsBySavedLogin() {
        // A cached list is stored first so the test can show that an open site empties STZarray.
        prefs("STZarray").edit().putString("kFeaturedEpisodesKey", "[]").commit();
        splashStartUp splash = Robolectric.setupActivity(splashStartUp.class);
        assertOpens(startUp.class, waitForStarted(splash));
        assertTrue(prefs("STZarray").getAll().isEmpty());

        saveLogin("sara@mail.example", "sara-pass-1");
        splash = Robolectric.setupActivity(splashStartUp.class);
        assertOpens(featured_episodes.class, waitForStarted(splash));

        // When the server rejects the saved password, the login is removed and the user is sent to
        // startUp.
        saveLogin("sara@mail.example", "changed-elsewhere");
        splash = Robolectric.setupActivity(splashStartUp.class);
        assertOpens(startUp.class, waitForStarted(splash));
        assertTrue(prefs("STZoref").getAll().isEmpty());
    }

    @Test
    public void startScreenLeadsToLoginGuestAndRegister() {
        startUp start = Robolectric.setupActivity(startUp.class);
        start.findViewById(R.id.loginButton).performClick();
        assertOpens(login.class, shadowOf(start).getNextStartedActivity());
        start.findViewById(R.id.loginAsGuestButton).performClick();
        assertOpens(featured_episodes.class, shadowOf(start).getNextStartedActivity());
        start.findViewById(R.id.registerButton).performClick();
        assertOpens(register.class, shadowOf(start).getNextStartedActivity());

        // When startUp is opened from an episode, the guest button finishes it to return there
        // instead of opening featured_episodes.
        startUp fromEpisode = Robolectric.buildActivity(startUp.class,
                new Intent(RuntimeEnvironment.getApplication(), startUp.class).putExtra("src", "fromEpisode")).setup().get();
        fromEpisode.findViewById(R.id.loginAsGuestButton).performClick();
        assertTrue(fromEpisode.isFinishing());
        assertNull(shadowOf(fromEpisode).getNextStartedActivity());
    }
}

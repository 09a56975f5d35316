/*
 * Tests the settings, contact_us and upgrade screens and the image loading behind list rows,
 * starting each screen with Robolectric and driving it by clicks on its views. Settings shows
 * different rows, texts and colours for a member, a premium member and a guest, all taken from the
 * account answer for the saved login. The contact form checks its fields locally, asks for
 * confirmation, and only then posts send_mail.php, whose mail ends up in api.outbox. The image
 * test follows one cover from placeholder to fetched image into both caches, then checks that
 * StreamUtils.copyStream passes a read failure on.
 */
package com.torrofen.torrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import five.pages.anime_top;
import five.pages.settings;
import image.FileCache;
import image.StreamUtils;
import side.pages.contact_us;
import side.pages.upgrade;

/** Settings, the contact form, the upgrade page, and the images of rows, covers and avatars. */
public class SettingsTest extends AppTest {

    private static TextView view(Activity screen, int id) {
        return (TextView) screen.findViewById(id);
    }

    /**
     * The email view fills only once the account answer arrives, so the helper waits for it. A
     * guest's email never fills, which is why the guest test starts settings directly.
     */
    private static settings openSettings() {
        settings screen = Robolectric.setupActivity(settings.class);
        waitFor("the account", () -> view(screen, R.id.settingEmail).length() > 0);
        return screen;
    }

    @Test
    public void memberSettingsShowTheAccountAndItsEpisodesLeftToday() {
        saveLogin("sara@mail.example", "sara-pass-1");
        settings screen = openSettings();
        assertEquals("sara@mail.example", view(screen, R.id.settingEmail).getText().toString());
        assertEquals("sara_watch", view(screen, R.id.settingUsername).getText().toString());
        // A member's type text is grey #a7a7a7. The row below it counts episodes left today, 3 on
        // a fresh day, shown in green #269114.
        assertEquals(screen.getString(R.string.setting_title_account_type_memeber), view(screen, R.id.accountTypeTextViewWebsite).getText().toString());
        assertEquals(Color.parseColor("#a7a7a7"), view(screen, R.id.accountTypeTextViewWebsite).getCurrentTextColor());
        assertEquals(screen.getString(R.string.setting_title_remaining_episodes), view(screen, R.id.remainingDaysRow).getText().toString());
        assertEquals("3", view(screen, R.id.remainingDaysRowWebsite).getText().toString());
        // The account request carries the password, and this checks that it did not go over plain
        // http.
        assertFalse(api.askedOverHttp.contains("user_info.php"));
        assertEquals(Color.parseColor("#269114"), view(screen, R.id.remainingDaysRowWebsite).getCurrentTextColor());
        ImageView avatar = (ImageView) screen.findViewById(R.id.userThumb);
        waitFor("the avatar", () -> colour(avatar) == FETCHED);

        // The upgrade page receives this account's id, which is 101.
        screen.findViewById(R.id.upgradeMemberButton).performClick();
        Intent upgradePage = shadowOf(screen).getNextStartedActivity();
        assertEquals(upgrade.class.getName(), upgradePage.getComponent().getClassName());
        assertEquals("101", upgradePage.getStringExtra("user_id"));

        // Logging out empties the STZoref login store, opens startUp and finishes settings.
        screen.findViewById(R.id.logoutMemberButton).performClick();
        assertEquals(startUp.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs("STZoref").getAll().isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void premiumSettingsShowTheDaysLeft() {
        saveLogin("sara@mail.example", "sara-pass-1");
        // For a premium account the type reads premium in #c1994d, and the row counts days left
        // instead of episodes; makePremium set that period to 30 days.
        api.makePremium("sara@mail.example");
        settings screen = openSettings();
        assertEquals(screen.getString(R.string.setting_title_account_type_premium), view(screen, R.id.accountTypeTextViewWebsite).getText().toString());
        assertEquals(Color.parseColor("#c1994d"), view(screen, R.id.accountTypeTextViewWebsite).getCurrentTextColor());
        assertEquals(screen.getString(R.string.setting_title_remaining_days), view(screen, R.id.remainingDaysRow).getText().toString());
        assertEquals("30", view(screen, R.id.remainingDaysRowWebsite).getText().toString());
    }

    @Test
    public void guestSettingsLeadToLoginAndContact() {
        settings screen = Robolectric.setupActivity(settings.class);
        // For a guest, the logout button is kept but collapsed to zero height.
        assertEquals(0, screen.findViewById(R.id.logoutMemberButton).getLayoutParams().height);
        screen.findViewById(R.id.loginGuestButton).performClick();
        Intent loginScreen = shadowOf(screen).getNextStartedActivity();
        assertEquals(login.class.getName(), loginScreen.getComponent().getClassName());
        assertEquals("fromSetting", loginScreen.getStringExtra("src"));

        screen.findViewById(R.id.contactUsButton).performClick();
        assertEquals(contact_us.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The name is typed into contactMessageTextBox and the text into messageContent. The subject
     * asserted later shows that the app sends the first of these as the sender's name.
     */
    private static contact_us fillContact(String email, String name, String message) {
        contact_us screen = Robolectric.setupActivity(contact_us.class);
        ((EditText) screen.findViewById(R.id.contactEmailTextBox)).setText(email);
        ((EditText) screen.findViewById(R.id.contactMessageTextBox)).setText(name);
        ((EditText) screen.findViewById(R.id.messageContent)).setText(message);
        screen.findViewById(R.id.sendMessageButton).performClick();
        return screen;
    }

    @Test
    public void contactMessageIsSentAfterConfirming() {
        contact_us screen = fillContact("reader@mail.example", "Reader", "The player stops.");
        // Nothing is sent until the confirmation's positive button is pressed; after that,
        // settings opens.
        waitForDialog(screen.getString(R.string.email_sure)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(settings.class.getName(), waitForStarted(screen).getComponent().getClassName());
        assertEquals("message from Reader <reader@mail.example>", api.outbox.get(0).subject);
        // The app appends device details after the message: four line breaks, then a Device line
        // and an API line that reports 35 under these tests.
        assertTrue(api.outbox.get(0).body.startsWith("The player stops.\n\n\n\nDevice: "));
        assertTrue(api.outbox.get(0).body.contains("\nAPI: 35"));
    }

    @Test
    public void contactFormChecksItsFieldsAndCanBeCancelled() {
        // The fields are checked before any dialog appears. An empty name gives error_empty_fields
        // and a malformed address gives error_email_not_vaild, both shown as yellow toasts.
        contact_us screen = fillContact("reader@mail.example", "", "The player stops.");
        assertEquals(screen.getString(R.string.error_empty_fields), yellowToastText());
        fillContact("reader-mail", "Reader", "The player stops.");
        assertEquals(screen.getString(R.string.error_email_not_vaild), yellowToastText());

        screen = fillContact("reader@mail.example", "Reader", "The player stops.");
        // Cancelling at the confirmation starts nothing; the looper is idled so that a pending
        // start would show up.
        waitForDialog(screen.getString(R.string.email_sure)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // With send_mail.php answering 503, a confirmed send shows error_connection, stays on the
        // form and leaves the outbox empty.
        api.down.add("send_mail.php");
        screen.findViewById(R.id.sendMessageButton).performClick();
        waitForDialog(screen.getString(R.string.email_sure)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDialog(screen.getString(R.string.error_connection));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, api.outbox.size());
    }

    @Test
    public void upgradeOpensTheUsersUpgradePageAndGoesBack() {
        upgrade screen = Robolectric.buildActivity(upgrade.class,
                new Intent(RuntimeEnvironment.getApplication(), upgrade.class).putExtra("user_id", "101")).setup().get();
        // The upgrade page's content view is a WebView whose URL carries the user id as the userid
        // parameter.
        WebView web = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("andriod_upgrade.php?userid=101"));
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rowImagesShowThePlaceholderThenTheFetchedImageKeptInBothCaches() {
        Activity screen = Robolectric.setupActivity(anime_top.class);
        ListView list = waitForList(screen);
        // anime_t.php orders anime by total episode views, highest first. The file path checked
        // below shows that the last row holds Empty Stage's cover.
        int last = list.getAdapter().getCount() - 1;
        ImageView thumb = (ImageView) list.getAdapter().getView(last, null, list).findViewById(R.id.anime_thumb);
        // A row first shows the placeholder and swaps in the fetched image once it arrives.
        assertEquals(PLACEHOLDER, colour(thumb));
        waitFor("the cover", () -> colour(thumb) == FETCHED);

        // A new view for the same row shows the fetched image at once, so it comes from memory.
        // The file check shows the image was also written to the disk cache.
        ImageView again = (ImageView) list.getAdapter().getView(last, null, list).findViewById(R.id.anime_thumb);
        assertEquals(FETCHED, colour(again));
        assertTrue(new FileCache(screen).getFile("http://www.videohub.example/online/templates/starzstyle/anime-cover/empty-stage.jpg").exists());

        // The first 2048 bytes read normally and the next read throws, so copyStream is expected
        // to pass the IOException on rather than return with partial output.
        InputStream cutOff = new SequenceInputStream(new ByteArrayInputStream(new byte[2048]), new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        });
        assertThrows(IOException.class, () -> StreamUtils.copyStream(cutOff, new ByteArrayOutputStream()));
    }
}

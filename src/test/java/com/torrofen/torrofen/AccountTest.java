/*
 * Drives the login, forget_password and register screens as a user would, filling EditText fields
 * by view id and clicking the form's button. Refusals made on the click show as the yellow toast,
 * which is read at once, while server answers come later and are waited for as dialogs or started
 * activities. Cases that expect the connection-error dialog first add the endpoint's name to
 * api.down, and successes are checked in STZoref, in the activity started next and in api.outbox.
 */
package com.torrofen.torrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;

import five.pages.featured_episodes;

public class AccountTest extends AppTest {

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static String text(Activity activity, int field) {
        return ((EditText) activity.findViewById(field)).getText().toString();
    }

    /**
     * Each call builds a fresh login screen through setupWithFocus, so Robolectric knows its
     * focused field, then types both fields and clicks login.
     */
    private static login loginWith(String email, String password) {
        login screen = setupWithFocus(login.class);
        type(screen, R.id.emailTextBox, email);
        type(screen, R.id.passwordTextBox, password);
        screen.findViewById(R.id.loginButton).performClick();
        return screen;
    }

    @Test
    public void loginSavesTheUserAndOpensTheFeaturedEpisodes() {
        login screen = loginWith("sara@mail.example", "sara-pass-1");

        // The name and username asserted below are never typed, so they can only come from the
        // server's answer, which is why the started intent is waited for.
        assertEquals(featured_episodes.class.getName(), waitForStarted(screen).getComponent().getClassName());
        assertEquals("sara@mail.example", prefs("STZoref").getString("kEmailKey", null));
        assertEquals("sara-pass-1", prefs("STZoref").getString("kPasswordKey", null));
        assertEquals("Sara", prefs("STZoref").getString("kNameKey", null));
        assertEquals("sara_watch", prefs("STZoref").getString("kUsernameKey", null));
        assertFalse(api.askedOverHttp.contains("login.php"));
    }

    @Test
    public void loginChecksItsFieldsBeforeAsking() {
        // The toasts are read right after the click, with no waiting; an empty email is refused
        // first, an address without an @ next, and no mail is sent.
        login screen = loginWith("", "sara-pass-1");
        assertEquals(screen.getString(R.string.error_password_or_email_empty), yellowToastText());

        screen = loginWith("sara-at-mail", "sara-pass-1");
        assertEquals(screen.getString(R.string.error_email_not_vaild), yellowToastText());
        assertEquals(0, api.outbox.size());
    }

    @Test
    public void loginShowsTheServersRefusalAndConnectionFailure() {
        // A wrong password ends in the refusal dialog and starts no activity.
        login screen = loginWith("sara@mail.example", "wrong-pass");
        waitForDialog(screen.getString(R.string.error_password_or_email));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // With login.php in api.down, the right password gets the connection-error dialog, and
        // neither failed attempt has stored kEmailKey.
        api.down.add("login.php");
        screen = loginWith("sara@mail.example", "sara-pass-1");
        waitForDialog(screen.getString(R.string.error_connection));
        assertNull(prefs("STZoref").getString("kEmailKey", null));
    }

    @Test
    public void inactiveAccountCanHaveItsActivationSentAgain() {
        login screen = loginWith("lina@mail.example", "lina-pass-1");
        // The negative button only dismisses: after the looper is idled, no mail has been sent and
        // the email is kept.
        waitForDialog(screen.getString(R.string.error_inactive_user_message))
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, api.outbox.size());
        assertEquals("lina@mail.example", text(screen, R.id.emailTextBox));

        // Trying again brings the dialog back; its positive button mails the activation to the
        // address and clears both fields, and the clearing is waited for.
        screen.findViewById(R.id.loginButton).performClick();
        waitForDialog(screen.getString(R.string.error_inactive_user_message))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the fields to clear", () -> text(screen, R.id.emailTextBox).isEmpty());
        assertEquals("", text(screen, R.id.passwordTextBox));
        assertEquals("lina@mail.example", api.outbox.get(0).to);

        // With resend_activations_r.php down, the same button gets the connection-error dialog and
        // the email stays; the fields are retyped because the resend above cleared them.
        api.down.add("resend_activations_r.php");
        type(screen, R.id.emailTextBox, "lina@mail.example");
        type(screen, R.id.passwordTextBox, "lina-pass-1");
        screen.findViewById(R.id.loginButton).performClick();
        waitForDialog(screen.getString(R.string.error_inactive_user_message))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDialog(screen.getString(R.string.error_connection));
        assertEquals("lina@mail.example", text(screen, R.id.emailTextBox));
    }

    @Test
    public void forgottenPasswordIsMailedToAKnownAddress() {
        login loginScreen = setupWithFocus(login.class);
        loginScreen.findViewById(R.id.forgetPasswordButton).performClick();
        // The screen comes from the intent that the login screen started, and its focus is set by
        // hand as setupWithFocus does.
        forget_password screen = (forget_password) open(shadowOf(loginScreen).getNextStartedActivity());
        shadowOf(screen).setCurrentFocus(screen.getWindow().getCurrentFocus());

        type(screen, R.id.emailTextBox, "omar@mail.example");
        screen.findViewById(R.id.restorePasswordButton).performClick();
        waitForDialog("تم ارسال رسالة لك على البريد بها معلوماتك لتسجل الدخول")
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(login.class.getName(), waitForStarted(screen).getComponent().getClassName());
        assertEquals("omar@mail.example", api.outbox.get(0).to);
    }

    @Test
    public void forgottenPasswordRefusesMalformedAndUnknownAddresses() {
        // A malformed address is refused at once by toast, an unknown one by the server's
        // not-in-db dialog, and neither sends mail.
        forget_password screen = setupWithFocus(forget_password.class);
        type(screen, R.id.emailTextBox, "omar-at-mail");
        screen.findViewById(R.id.restorePasswordButton).performClick();
        assertEquals(screen.getString(R.string.error_email_not_vaild), yellowToastText());

        type(screen, R.id.emailTextBox, "nobody@mail.example");
        screen.findViewById(R.id.restorePasswordButton).performClick();
        waitForDialog(screen.getString(R.string.error_email_not_in_db));
        assertEquals(0, api.outbox.size());
    }

    /**
     * The last argument goes into the repeat field, which the mismatch case below makes differ
     * from password.
     */
    private static register registerWith(String username, String email, String password, String repeat) {
        register screen = setupWithFocus(register.class);
        type(screen, R.id.usernameTextBox, username);
        type(screen, R.id.emailTextBox, email);
        type(screen, R.id.passwordTextBox, password);
        type(screen, R.id.passwordRepeatTextBox, repeat);
        screen.findViewById(R.id.registerButton).performClick();
        return screen;
    }

    @Test
    public void registeringAsksForActivationThenLeadsToLogin() {
        register screen = registerWith("newbie", "newbie@mail.example", "newbie-pass", "newbie-pass");

        // The literal message ends with a newline and the address, which also receives the
        // activation mail.
        waitForDialog("لقد تم إنشاء حسابك و لكن يجب أن تقوم بتفعيله. "
                + "لتفعيل حسابك يجب عليك زيارة الرابط الموجود بالرسالة المرسلة لبريدك الإلكتروني.\nnewbie@mail.example")
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(login.class.getName(), waitForStarted(screen).getComponent().getClassName());
        assertEquals("newbie@mail.example", api.outbox.get(0).to);
        assertFalse(api.askedOverHttp.contains("registerrSA.php"));
    }

    @Test
    public void registeringChecksEachFieldAndShowsTheServersRefusal() {
        // Local refusals come in this order: empty email, a username with spaces, an email without
        // @, a password refused as short, and a differing repeat; the first screen is kept only to
        // serve getString.
        register screen = registerWith("newbie", "", "newbie-pass", "newbie-pass");
        assertEquals(screen.getString(R.string.error_empty_fields), yellowToastText());
        registerWith("n e w", "newbie@mail.example", "newbie-pass", "newbie-pass");
        assertEquals(screen.getString(R.string.error_enter_longer_username), yellowToastText());
        registerWith("newbie", "newbie-mail", "newbie-pass", "newbie-pass");
        assertEquals(screen.getString(R.string.error_email_not_vaild), yellowToastText());
        registerWith("newbie", "newbie@mail.example", "short 1", "short 1");
        assertEquals(screen.getString(R.string.error_short_password), yellowToastText());
        registerWith("newbie", "newbie@mail.example", "newbie-pass", "newbie-pazz");
        assertEquals(screen.getString(R.string.error_passord_miss_match), yellowToastText());

        // An address already in use passes the local checks and is refused by the server's literal
        // dialog; no mail was sent in any case here.
        registerWith("newbie", "sara@mail.example", "newbie-pass", "newbie-pass");
        waitForDialog("البريد الإلكتروني مسجل من قبل");
        assertEquals(0, api.outbox.size());
    }
}

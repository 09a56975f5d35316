package com.torrofen.torrofen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

/**
 * What the app's tests share: the web API stand-in, reset before each test, and waits on the main
 * looper for the answers of the app's background requests.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected ApiStandIn api;

    @Before
    public void startApi() throws Exception {
        api = ApiStandIn.start();
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.nanoTime() > end)
                throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity that the given one started next, waited for. */
    protected static Intent waitForStarted(Activity from) {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected static void saveLogin(String email, String password) {
        prefs("STZoref").edit().putString("kEmailKey", email).putString("kPasswordKey", password).commit();
    }

    /** Starts the activity that an intent names, as the system would. */
    protected static Activity open(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts an activity whose form has a focused field. Robolectric's getCurrentFocus answers
     * only what it is told, so it is told what the window has focused.
     */
    protected static <T extends Activity> T setupWithFocus(Class<T> screen) {
        T activity = Robolectric.setupActivity(screen);
        shadowOf(activity).setCurrentFocus(activity.getWindow().getCurrentFocus());
        return activity;
    }

    /** The message of the alert dialog shown last, waited for until it is the expected one. */
    protected static AlertDialog waitForDialog(String message) {
        waitFor("a dialog saying " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The list of a list screen, waited for until it has rows or its try-again button shows. */
    protected static ListView waitForList(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.list);
        View tryAgain = screen.findViewById(R.id.listEpisodeTryAgainButton);
        waitFor("the list to load", () -> (list.getAdapter() != null && list.getAdapter().getCount() > 0)
                || tryAgain.getVisibility() == View.VISIBLE);
        return list;
    }

    /** The text of the given view in the row at the given position. */
    protected static String rowText(ListView list, int position, int viewId) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(viewId)).getText().toString();
    }

    /** Taps the row at the given position and returns the activity that this started. */
    protected static Intent tapRow(Activity screen, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The colour of an image view's picture: the placeholder's, or the stand-in's image's. */
    protected static int colour(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1);
    }

    protected static final int PLACEHOLDER = Color.parseColor("#B0BEC5"), FETCHED = Color.parseColor("#7986CB");

    /** The text of the app's yellow toast that was shown last, or null. */
    protected static String yellowToastText() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString();
    }
}

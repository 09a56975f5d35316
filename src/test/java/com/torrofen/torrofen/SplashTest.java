package com.torrofen.torrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SplashTest extends AppTest {

    @Test
    public void withoutNetworkAsksToTryAgainThenRunsTheChecks() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        var activeNetwork = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splashStartUp splash = Robolectric.setupActivity(splashStartUp.class);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.error_connection), shadowOf(dialog).getMessage().toString());
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);

        shadowOf(connectivity).setActiveNetworkInfo(activeNetwork);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = waitForStarted(splash);
        assertEquals(startUp.class.getName(), next.getComponent().getClassName());
    }
}

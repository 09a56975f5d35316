/*
 * Update button handler for the version check dialog: it opens the app's store page with an
 * ACTION_VIEW intent, then calls the splash onCreate again.
 */
package com.torrofen.torrofen;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

class UpdateNowListener implements DialogInterface.OnClickListener {

    final LatestVersionTask task;

    UpdateNowListener(LatestVersionTask latestVersionTask) {
        this.task = latestVersionTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("update now pressed", "go to update now");
        Intent nextScreen = new Intent(Intent.ACTION_VIEW);
        nextScreen.setData(Uri.parse("market://details?id=com.torrofen.torrofen"));
        task.splashActivity.startActivity(nextScreen);
        Bundle bundle = new Bundle();
        // Runs right after startActivity, so the splash screen calls onCreate again while the
        // store page comes to the front.
        task.splashActivity.onCreate(bundle);
    }
}

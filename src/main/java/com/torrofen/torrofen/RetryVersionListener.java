/*
 * Retry handler for the version check's connection-error dialog; it calls the splash activity's
 * onCreate again with a new empty Bundle rather than null.
 */
package com.torrofen.torrofen;

import android.content.DialogInterface;
import android.os.Bundle;

class RetryVersionListener implements DialogInterface.OnClickListener {

    final LatestVersionTask task;

    RetryVersionListener(LatestVersionTask latestVersionTask) {
        this.task = latestVersionTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bundle bundle = new Bundle();
        task.splashActivity.onCreate(bundle);
    }
}

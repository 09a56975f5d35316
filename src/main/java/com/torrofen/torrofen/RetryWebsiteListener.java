/*
 * Retry handler for the website-status connection dialog: it logs the press and calls the splash
 * activity's onCreate with a new empty Bundle, reached through the WebsiteClosedTask.
 */
package com.torrofen.torrofen;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

class RetryWebsiteListener implements DialogInterface.OnClickListener {

    final WebsiteClosedTask task;

    RetryWebsiteListener(WebsiteClosedTask websiteClosedTask) {
        this.task = websiteClosedTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("Pressed", "Try Again");
        Bundle bundle = new Bundle();
        task.splashActivity.onCreate(bundle);
    }
}

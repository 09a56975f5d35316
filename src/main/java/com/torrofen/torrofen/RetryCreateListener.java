/*
 * Retry button handler that calls the splash activity's onCreate again with the Bundle given at
 * construction, which may be null, as LoginCheckCallback passes.
 */
package com.torrofen.torrofen;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

class RetryCreateListener implements DialogInterface.OnClickListener {

    final splashStartUp splashActivity;
    final Bundle savedState;

    RetryCreateListener(splashStartUp mySplash,Bundle mySavedState) {
        this.splashActivity = mySplash;
        this.savedState = mySavedState;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("Pressed", "Try Again");
        splashActivity.onCreate(savedState);
    }
}

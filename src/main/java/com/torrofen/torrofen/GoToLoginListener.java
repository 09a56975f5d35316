/*
 * Dialog button handler that leaves the registration screen for the login screen with a fade
 * transition, reaching the activity through the RegisterTask it was built with.
 */
package com.torrofen.torrofen;

import android.content.DialogInterface;
import android.content.Intent;

class GoToLoginListener implements DialogInterface.OnClickListener {

    final RegisterTask task;

    GoToLoginListener(RegisterTask registerTask) {
        this.task = registerTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent nextScreen = new Intent(task.registerActivity, login.class);
        task.registerActivity.startActivity(nextScreen);
        task.registerActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // finish() removes the registration screen from the back stack, so Back from login does
        // not return to the filled form.
        task.registerActivity.finish();
    }
}

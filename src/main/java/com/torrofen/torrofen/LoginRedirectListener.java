/*
 * Positive-button handler for the forgotten-password success dialog: opens the login screen with a
 * fade and finishes the forgotten-password screen so Back does not return to it.
 */
package com.torrofen.torrofen;

import android.content.DialogInterface;
import android.content.Intent;

class LoginRedirectListener implements DialogInterface.OnClickListener {

    final ForgetPasswordTask task;

    LoginRedirectListener(ForgetPasswordTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent login = new Intent(task.activity, login.class);
        task.activity.startActivity(login);
        task.activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        task.activity.finish();
    }
}

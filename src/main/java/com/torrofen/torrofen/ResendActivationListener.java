/*
 * Positive-button handler for the inactive-account dialog: asks the login activity to resend
 * activation for whatever email is currently typed in LoginTask's email box.
 */
package com.torrofen.torrofen;

import android.content.DialogInterface;
import android.util.Log;

class ResendActivationListener implements DialogInterface.OnClickListener {

    final LoginTask loginTask;

    ResendActivationListener(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("Resend activation", "button pressed");

        loginTask.activity.resendActivation(loginTask.email.getText().toString());
    }
}

/*
 * Try-again handler for LoginTask's connection-error dialog: calls the login screen's button
 * handler again, passing the window's content view as the clicked view.
 */
package com.torrofen.torrofen;

import android.content.DialogInterface;
import android.util.Log;

class RetryLoginListener implements DialogInterface.OnClickListener {

    final LoginTask loginTask;

    RetryLoginListener(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("Pressed","Try Again");
        loginTask.activity.loginButtonPressed(loginTask.activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }
}

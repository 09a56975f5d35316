/*
 * Cancel-button handler for LoginTask's inactive-account dialog; the dialog dismisses itself on
 * click, so nothing else happens.
 */
package com.torrofen.torrofen;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

    final LoginTask loginTask;

    CancelListener(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //don't do anything, literally anything...
    }
}

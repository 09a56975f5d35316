/*
 * Sends the resend-activation request in the background and reports the outcome; it posts the
 * activity's resendParams rather than params, and neither hides the form nor shows a progress
 * dialog.
 */
package com.torrofen.torrofen;

import android.os.AsyncTask;
import android.widget.EditText;

import app.net.ApiClient;

import org.json.JSONArray;

class ResendActivationTask extends AsyncTask
{
    final login activity;

    ResendActivationTask(login activity) {
        this.activity = activity;
    }

    /**
     * Only the first argument, the URL, is used; resendParams is read on the background thread.
     */
    protected JSONArray sendRequest(String... _checkUrlAndParams)
    {
        return ApiClient.executePost(_checkUrlAndParams[0],this.activity.resendParams);
    }
    protected void handleResponse(JSONArray _theResult){
        // Views are looked up here, at result time, since the constructor only keeps the activity.
        EditText email = (EditText) activity.findViewById(R.id.emailTextBox);
        EditText password = (EditText) activity.findViewById(R.id.passwordTextBox);

        // A failure reply shows the connection error and returns early, leaving the typed email
        // and password in place.
        if (ApiClient.isFailureMarker(_theResult)) {
            ApiClient.showAlertDialog(activity, activity.getString(R.string.error_connection_title),
                    activity.getString(R.string.error_connection), activity.getString(R.string.error_ok));
            return;
        }
        // The success message quotes the email box's current text, so it has to be built before
        // the fields are cleared below.
        ApiClient.showAlertDialog(activity ,
                this.activity.getString(R.string.success),
                "تم اعادة ارسال رسالة التفعيل الى بريدك " + email.getText().toString() + "\n" +
                        ". الرجاء الذهاب الى هذا البريد وتغعيل الحساب حتى تستطيع الدخول الى انمي ستارز اون لاين",
                this.activity.getString(R.string.error_ok));

        //Clear the fields because the user needs to log in again
        email.setText("");
        password.setText("");
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return sendRequest((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResponse((JSONArray)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}

/*
 * Runs the forgotten-password request off the UI thread and reacts to the server's answer.
 * onPreExecute hides the form and shows ApiClient's progress dialog, doInBackground posts the
 * activity's params to the URL given to execute, and onPostExecute hands the JSONArray to
 * handleResponse. The first object's success code either opens a dialog leading to the login
 * screen or restores the form and shows an error alert. The views are looked up in the
 * constructor, so the task must be built after the activity's layout is set.
 */
package com.torrofen.torrofen;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;

class ForgetPasswordTask extends AsyncTask {

    /**
     * Owning screen; its params list is the request body and it hosts every dialog.
     */
    final forget_password activity;

    EditText email;
    Button restore;
    RelativeLayout container;

    ForgetPasswordTask(forget_password activity) {
        this.activity = activity;
        email = (EditText) activity.findViewById(R.id.emailTextBox);
        restore = (Button) activity.findViewById(R.id.restorePasswordButton);
        container = (RelativeLayout) activity.findViewById(R.id.relativeLayoutContainer);
    }

    /**
     * Passing 1 makes the email box, button and container opaque; any other value, such as 0,
     * makes them fully transparent.
     */
    private void setFieldsAlpha(int toStatus){
        if(toStatus == 1){
            email.setAlpha(1.0f);
            restore.setAlpha(1.0f);
            container.setAlpha(1.0f);
        }else{
            email.setAlpha(0.0f);
            restore.setAlpha(0.0f);
            container.setAlpha(0.0f);
        }
    }

    /**
     * Only the first argument is used, as the URL; the body is activity.params as read on the
     * background thread.
     */
    protected JSONArray sendRequest(String... _checkUrlAndParams)
    {
        return ApiClient.executePost(_checkUrlAndParams[0],this.activity.params);
    }
    protected void handleResponse(JSONArray _theResult){
        try {
            Log.e("forget The Final Result", String.valueOf(_theResult));
            if (_theResult != null)
            {
                //checking the result
                if(_theResult.getJSONObject(0).getString("success").equalsIgnoreCase("131"))
                {
                    Log.e("forget success", "forget success");

                        //showing alert dialog that sends the user to the login screen
                        new AlertDialog.Builder(activity)
                                .setTitle(activity.getString(R.string.success))
                                .setMessage("تم ارسال رسالة لك على البريد بها معلوماتك لتسجل الدخول")
                                .setPositiveButton(activity.getString(R.string.login) , new LoginRedirectListener(this))
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setCancelable(false)
                                .show();


                }
                else if (_theResult.getJSONObject(0).getString("success").equalsIgnoreCase("33")) {
                    // Codes are compared ignoring case; each error branch brings the hidden form
                    // back before showing its alert.
                    setFieldsAlpha(1);
                    ApiClient.showAlertDialog(activity ,activity.getString(R.string.error_restore_title),activity.getString(R.string.error_email_not_vaild) , activity.getString(R.string.try_again));
                } else if (_theResult.getJSONObject(0).getString("success").equalsIgnoreCase("313")) {
                    setFieldsAlpha(1);
                    ApiClient.showAlertDialog(activity ,activity.getString(R.string.error_restore_title),activity.getString(R.string.error_email_not_in_db) , activity.getString(R.string.try_again));
                }
                else {
                    setFieldsAlpha(1);
                    ApiClient.showAlertDialog(activity ,activity.getString(R.string.error_restore_title),activity.getString(R.string.error_title_504) , activity.getString(R.string.error_ok));
                }
            }
        }catch (JSONException ex)
        {
            // An empty array or a first object without a success field throws here; only the form
            // is restored.
            setFieldsAlpha(1);
            ex.printStackTrace();
        }
        // Runs after every branch, including success, so the progress dialog opened in
        // onPreExecute is closed.
        ApiClient.dismissProgressDialog();
    }

    /**
     * execute receives a String[] as its varargs array, so this cast holds; forget_password passes
     * new String[]{url}.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return sendRequest((String[])params);
    }
    @Override
    protected void onPostExecute(Object result) {
        handleResponse((JSONArray)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        setFieldsAlpha(0);
        ApiClient.showProgressDialog(activity);
    }
}

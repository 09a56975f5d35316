/*
 * Runs the login request off the UI thread and turns the server reply into navigation or dialogs.
 * onPreExecute hides the form and shows ApiClient's progress dialog; doInBackground posts
 * activity.params to the URL given to execute; onPostExecute passes the JSONArray to
 * handleResponse, which branches on the first object's success value. On success the account
 * details go into shared preferences and featured_episodes starts; other branches restore the form
 * and show an alert, some with buttons whose listeners call back into this task's activity and
 * email field.
 */
package com.torrofen.torrofen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import five.pages.featured_episodes;

import app.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;

class LoginTask extends AsyncTask {

    /**
     * Login screen that owns this task; RetryLoginListener and ResendActivationListener reach it
     * through this field.
     */
    final login activity;

    /**
     * Found by id in the constructor; email is also read by ResendActivationListener, and password
     * is saved on a successful login.
     */
    EditText email;
    EditText password;
    Button login;
    Button forget;
    View spinner;
    RelativeLayout container;

    LoginTask(login activity) {
        this.activity = activity;
        email = (EditText) activity.findViewById(R.id.emailTextBox);
        password = (EditText) activity.findViewById(R.id.passwordTextBox);
        login = (Button) activity.findViewById(R.id.loginButton);
        forget = (Button) activity.findViewById(R.id.forgetPasswordButton);
        spinner = activity.findViewById(R.id.speView);
        container = (RelativeLayout) activity.findViewById(R.id.relativeLayoutContainer);
    }

    /**
     * 1 makes every form view, spinner included, opaque; any other value makes them all
     * transparent, hiding the form while the request runs.
     */
    private void setFieldsAlpha(int toStatus){
        if(toStatus == 1){
            email.setAlpha(1.0f);
            password.setAlpha(1.0f);
            login.setAlpha(1.0f);
            forget.setAlpha(1.0f);
            spinner.setAlpha(1.0f);
            container.setAlpha(1.0f);
        }else{
            email.setAlpha(0.0f);
            password.setAlpha(0.0f);
            login.setAlpha(0.0f);
            forget.setAlpha(0.0f);
            spinner.setAlpha(0.0f);
            container.setAlpha(0.0f);
        }
    }

    /**
     * Only the first argument, the URL, is used; the post body is activity.params as it stands
     * when the background thread runs.
     */
    protected JSONArray sendRequest(String... _checkUrlAndParams)
    {
        return ApiClient.executePost(_checkUrlAndParams[0],this.activity.params);
    }
    protected void handleResponse(JSONArray _theResult){
        try {
            Log.e("The Final Result", String.valueOf(_theResult));
            if (_theResult != null)
            {
                // An empty array makes getJSONObject(0) throw, so it ends in the catch block
                // rather than the null branch below.
                Log.e("Size of the array", String.valueOf(_theResult.length()));
                    //checking the result and setting the shared preference
                    String result = _theResult.getJSONObject(0).getString("success");
                    Log.e("success value",result);

                    // Matches are exact apart from letter case, so "shooka" also counts as success
                    // while "EPSHooKA" does not.
                    if (result.equalsIgnoreCase("SHooKA"))
                    {
                        Log.e("Login success", "Login success");
                        // Stores email, name and username from the reply plus the typed password
                        // in the STZoref file; a missing key throws before commit, so nothing
                        // partial is written.
                        SharedPreferences userDetails = activity.getApplicationContext().getSharedPreferences("STZoref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = userDetails.edit();
                        editor2.putString("kEmailKey", _theResult.getJSONObject(0).getString("email"));
                        editor2.putString("kPasswordKey", password.getText().toString());
                        editor2.putString("kNameKey" , _theResult.getJSONObject(0).getString("name"));
                        editor2.putString("kUsernameKey" , _theResult.getJSONObject(0).getString("username"));
                        // commit writes synchronously on the UI thread, so the values are saved
                        // before the next screen starts.
                        editor2.commit();
                        // The form stays transparent on this path, since setFieldsAlpha(1) is only
                        // called in the other branches.
                        Intent i = new Intent(activity,featured_episodes.class);
                        activity.startActivity(i);
                        activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                    }
                    else if(result.equalsIgnoreCase("EPSHooKA"))
                    {
                        Log.e("Username or Password error", "Username or Password error");
                        setFieldsAlpha(1);
                        ApiClient.showAlertDialog(activity ,activity.getString(R.string.error_password_or_email_title),activity.getString(R.string.error_password_or_email) , activity.getString(R.string.error_ok));
                    }
                else if(result.equalsIgnoreCase("404i"))
                {
                    // Connection-failure reply: the alert cannot be dismissed with Back, and its
                    // only button reruns the login through RetryLoginListener.
                    setFieldsAlpha(1);
                    Log.e("connection error at login", "connection error at login");
                    new AlertDialog.Builder(this.activity)
                            .setTitle(this.activity.getResources().getString(R.string.error_connection_title))
                            .setMessage(this.activity.getResources().getString(R.string.error_connection))
                            .setPositiveButton(this.activity.getResources().getString(R.string.try_again), new RetryLoginListener(this))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setCancelable(false)
                            .show();
                }
                else
                {
                    setFieldsAlpha(1);
                    // Any other success value: the server's codeError text decides between the
                    // inactive-account dialog and showing that text as the message.
                    String errorResult = _theResult.getJSONObject(0).getString("codeError");

                    //if the user is not active, we need to show a dialog box that prompts him to activate his user.
                    if(errorResult.equalsIgnoreCase("العضوية غير مفعلة, الرجاء الذهاب الى بريدك المسجل وتفعيل حسابك من خلال الرسالة التي ارسلت اليك من انمي ستارز اون لاين"))
                    {
                        Log.e("user inactive", "this user is not active");

                        // Non-cancelable dialog; Resend posts the typed email through
                        // ResendActivationListener, Cancel only closes it.
                        new AlertDialog.Builder(this.activity)
                                .setTitle(this.activity.getResources().getString(R.string.error_password_or_email_title))
                                .setMessage(this.activity.getResources().getString(R.string.error_inactive_user_message))
                                .setPositiveButton(this.activity.getResources().getString(R.string.resend_activation_message_button), new ResendActivationListener(this))
                                .setNegativeButton(this.activity.getResources().getString(R.string.cancel), new CancelListener(this))
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setCancelable(false)
                                .show();
                    }
                    else
                    {
                        ApiClient.showAlertDialog(activity ,activity.getString(R.string.error_password_or_email_title),_theResult.getJSONObject(0).getString("codeError"), activity.getString(R.string.error_ok));
                    }
                }
            }
            else
            {
                // Reached only for a null result, whatever the log text says; shows the generic
                // login error.
                Log.e("The Array is empty", "The Array is empty");
                setFieldsAlpha(1);
                ApiClient.showAlertDialog(activity ,activity.getString(R.string.error_login_title),activity.getString(R.string.error_login) , activity.getString(R.string.error_ok));
            }
        }catch (JSONException ex)
        {
            // Covers an empty array and missing success, codeError or account keys; the user sees
            // the same generic login error as for a null result.
            setFieldsAlpha(1);
            ex.printStackTrace();
            ApiClient.showAlertDialog(activity ,activity.getString(R.string.error_login_title),activity.getString(R.string.error_login) , activity.getString(R.string.error_ok));
        }
        // Runs after every branch, so the progress dialog shown in onPreExecute is closed on
        // success too.
        ApiClient.dismissProgressDialog();
    }

    /**
     * The cast works because execute is called with a String[] that becomes this varargs array.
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

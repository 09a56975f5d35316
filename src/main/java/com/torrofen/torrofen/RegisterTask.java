/*
 * Runs the registration request off the UI thread and shows its outcome on the registration
 * screen. onPreExecute hides the form and shows a progress dialog. doInBackground posts the
 * activity's params to the first URL, and handleResult, called from onPostExecute, reads the first
 * object's "success" code. The "333" reply shows an activation dialog that leads to login; the
 * other outcomes restore the form and show an error dialog. The view fields are looked up once in
 * the constructor, so the task must be created after the activity's layout is set.
 */
package com.torrofen.torrofen;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Custom AsyncTask to encapsulate the data
 * Use this when invoking apiClient class.
 * use execute(url) to start the server call.
 */
class RegisterTask extends AsyncTask<String, String, JSONArray> {

    /**
     * Owner of params and of the views; the dialogs are built on it and GoToLoginListener reads it
     * back through this field.
     */
    final register registerActivity;

    EditText usernameInput;
    EditText emailInput;
    EditText passwordInput;
    EditText passwordRepeatInput;
    Button registerButton;

    View speView;
    View speViewOne;
    View speViewThree;

    RelativeLayout containerLayout;

    /**
     * findViewById returns null for ids missing from the current layout, and setViewsAlpha would
     * then throw, so construct this only after setContentView.
     */
    RegisterTask(register myActivity) {
        this.registerActivity = myActivity;
        usernameInput = (EditText) registerActivity.findViewById(R.id.usernameTextBox);
        emailInput = (EditText) registerActivity.findViewById(R.id.emailTextBox);
        passwordInput = (EditText) registerActivity.findViewById(R.id.passwordTextBox);
        passwordRepeatInput = (EditText) registerActivity.findViewById(R.id.passwordRepeatTextBox);
        registerButton = (Button) registerActivity.findViewById(R.id.registerButton);
        speView = registerActivity.findViewById(R.id.speView);
        speViewOne = registerActivity.findViewById(R.id.speViewOne);
        speViewThree = registerActivity.findViewById(R.id.speViewThree);
        containerLayout = (RelativeLayout) registerActivity.findViewById(R.id.relativeLayoutContainer);
    }

    /**
     * Any argument other than 1 hides the form, so 0 and 2 both set alpha 0.0; the views only
     * become invisible and keep their layout space.
     */
    private void setViewsAlpha(int alpha) {
        if( alpha == 1 ) {
            usernameInput.setAlpha(1.0f); // Show the views
            emailInput.setAlpha(1.0f);
            passwordInput.setAlpha(1.0f);
            passwordRepeatInput.setAlpha(1.0f);
            registerButton.setAlpha(1.0f);
            speView.setAlpha(1.0f);
            speViewOne.setAlpha(1.0f);
            speViewThree.setAlpha(1.0f);
            containerLayout.setAlpha(1.0f);
        }else {
            usernameInput.setAlpha(0.0f); // Hide the views
            emailInput.setAlpha(0.0f);
            passwordInput.setAlpha(0.0f);
            passwordRepeatInput.setAlpha(0.0f);
            registerButton.setAlpha(0.0f);
            speView.setAlpha(0.0f);
            speViewOne.setAlpha(0.0f);
            speViewThree.setAlpha(0.0f);
            containerLayout.setAlpha(0.0f);
        }
    }

    protected JSONArray postRequest(String[] url) {
        // Only url[0] is sent, with registerActivity.params, which the activity must fill before
        // calling execute.
        return ApiClient.executePost(url[0], registerActivity.params);
    }

    protected void handleResult(JSONArray result) {
        try {
            Log.e("register The Final Result", String.valueOf(result));
            if (result != null) {
                String successRegister = result.getJSONObject(0).getString("success");
                // The "333" branch leaves the form hidden, because its dialog is not cancelable
                // and its only button leaves this screen.
                if (successRegister.equalsIgnoreCase("333")) {
                    Log.e("register success", "register success");
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(registerActivity);
                    alertDialog.setTitle(registerActivity.getString(R.string.success))
                            .setMessage("لقد تم إنشاء حسابك و لكن يجب أن تقوم بتفعيله. " +
                                    "لتفعيل حسابك يجب عليك زيارة الرابط الموجود بالرسالة المرسلة لبريدك الإلكتروني.\n" + (emailInput.getText().toString()))
                            .setPositiveButton(registerActivity.getString(R.string.login),
                                    new GoToLoginListener(this))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setCancelable(false).show();

                } else if (successRegister.equalsIgnoreCase("0")) {
                    setViewsAlpha(1);
                    // On "0" the server's "codeError" text becomes the dialog message; if that key
                    // is missing, JSONException jumps to the catch block, which shows the generic
                    // 503 dialog instead.
                    String errorRegistrationCode = result.getJSONObject(0).getString("codeError");
                    ApiClient.showAlertDialog(registerActivity,
                            registerActivity.getString(R.string.error_register_title),
                            errorRegistrationCode,
                            registerActivity.getString(R.string.error_ok));
                } else {
                    setViewsAlpha(1);
                    ApiClient.showAlertDialog(registerActivity,
                            registerActivity.getString(R.string.error_title_503),
                            registerActivity.getString(R.string.error_login),
                            registerActivity.getString(R.string.error_ok));
                }
            } else { // show error cannot Create user
                // A null array (no reply) is handled like an unknown code: the form is restored
                // and the generic error is shown.
                Log.e("register The Array is empty", "The Array is empty");
                setViewsAlpha(1);
                ApiClient.showAlertDialog(registerActivity,
                        registerActivity.getString(R.string.error_title_503),
                        registerActivity.getString(R.string.error_login),
                        registerActivity.getString(R.string.error_ok));
            }
        } catch (JSONException e) {
            setViewsAlpha(1);
            e.printStackTrace();
            ApiClient.showAlertDialog(registerActivity,
                    registerActivity.getString(R.string.error_title_503),
                    registerActivity.getString(R.string.error_login),
                    registerActivity.getString(R.string.error_ok));
        }
        // Runs after each branch and after a caught JSONException, so the progress dialog opened
        // in onPreExecute is dismissed in those cases.
        ApiClient.dismissProgressDialog();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Hides the form while the request runs; handleResult makes it visible again on every
        // non-"333" outcome.
        setViewsAlpha(0);
        ApiClient.showProgressDialog(registerActivity);
    }

    @Override
    protected JSONArray doInBackground(String... urls) {
        return postRequest(urls);
    }

    @Override
    protected void onPostExecute(JSONArray result) {
        handleResult(result);
    }
}

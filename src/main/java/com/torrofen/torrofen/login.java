/*
 * Login screen. loginButtonPressed checks that both fields are filled and that the email passes
 * ApiClient.isValidEmail, then stores the credentials in params and starts LoginTask against the
 * API host. Each failed check shows the same yellow custom toast with a different message.
 * resendActivation builds resendParams for ResendActivationTask. Those tasks read the params
 * fields, so each is filled before its task runs.
 */
package com.torrofen.torrofen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import app.net.ApiClient;

public class login extends Activity {

    /**
     * The fields that used to be passed when calling the api
     */
    List<NameValuePair> params;

    /**
     * Parameters for the resend-activation request, replaced on each call to resendActivation.
     */
    List<NameValuePair> resendParams ;

    /**
     * Builds a fresh one-entry list with the email under user_email before starting the task, so
     * the task reads this call's value.
     */
    final void resendActivation(String email) {

        resendParams = new ArrayList<>(2);
        resendParams.add(new BasicNameValuePair("user_email", email));

        new ResendActivationTask(this).
                execute(new String[]{"http://" + ApiClient.getApiUrl() + "/resend_activations_r.php"});
    }

    /**
     * Take the user to the forget password screen
     */
    public void forgetPassordButtonPressed(View v) {
        Intent nextScreen = new Intent(this, forget_password.class);
        startActivity(nextScreen);
    }

    /**
     * Trigger a request using the api client to login the user.
     */
    public void loginButtonPressed(View v) {
        // hide the keyboard when pressing the ok button
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a focused view: with none, getCurrentFocus returns null and this line throws
        // NullPointerException.
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        EditText loginEmailEditText = (EditText) findViewById(R.id.emailTextBox);
        EditText loginPasswordEditText = (EditText) findViewById(R.id.passwordTextBox);

        // length() counts raw characters, so a field holding only spaces passes this check.
        if (loginEmailEditText.length() == 0 || loginPasswordEditText.length() == 0) {
            Log.e("empty field", "Error one of the field is empty");
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.yellow_toast,
                    (ViewGroup) findViewById(R.id.custom_toast_layout));
            TextView text = (TextView) layout.findViewById(R.id.textToShow);
            text.setText(getResources().getString(R.string.error_password_or_email_empty));
            // getDimension already returns pixels, so COMPLEX_UNIT_PX applies the size without
            // scaling it a second time.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.yellow_toast_text_size));
            Toast toast = new Toast(getApplicationContext());
            // The 150 offset is in pixels, not dp, so its height on screen changes with density.
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } else {
            String formattedEmail = loginEmailEditText.getText().toString();
            String passWord = loginPasswordEditText.getText().toString();
            // The email goes unchanged to validation and to the request, and the password is sent
            // exactly as typed, spaces included.
            if (ApiClient.isValidEmail(formattedEmail) == true) {

                // A new list on each press, so the task reads only this attempt's credentials.
                params = new ArrayList<>(2);
                params.add(new BasicNameValuePair("STZemail", formattedEmail));
                params.add(new BasicNameValuePair("STZpassword", passWord));

                new LoginTask(this).
                        execute(new String[]{"https://" + ApiClient.getApiUrl() + "/login.php"});
            } else {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.yellow_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout));
                TextView text = (TextView) layout.findViewById(R.id.textToShow);
                text.setText(getResources().getString(R.string.error_email_not_vaild));
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.yellow_toast_text_size));
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which
        // loginButtonPressed does.
        setContentView(R.layout.activity_login);
        // force the keyboard to show when the activity shows up
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}

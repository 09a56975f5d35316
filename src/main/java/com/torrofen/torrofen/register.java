/*
 * Registration screen. registerNewUserButtonPressed runs its checks in a fixed order and stops at
 * the first failure with a yellow custom toast. Only when all pass does it fill params and start
 * RegisterTask, which reads params and the same views. The order is: no empty field, then a
 * username longer than three characters after spaces are removed, then a valid email, then both
 * passwords longer than seven characters without spaces, and last equal passwords once spaces are
 * removed.
 */
package com.torrofen.torrofen;

import android.app.Activity;
import android.content.Context;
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

public class register extends Activity {

    /**
     * The fields that used to be passed when calling the api
     */
    List<NameValuePair> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before a RegisterTask is built, because its constructor looks up
        // these views.
        setContentView(R.layout.activity_register);
        // force the keyboard to show when the activity shows up
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Trigger a request using the api client to register the user.
     */
    public void registerNewUserButtonPressed(View v) {
        // hide the keyboard when pressing the ok button
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a focused view: with none, getCurrentFocus returns null and this line throws
        // NullPointerException.
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        EditText registerUserNameEditText = (EditText) findViewById(R.id.usernameTextBox);
        EditText registerEmailEditText = (EditText) findViewById(R.id.emailTextBox);
        EditText registerPasswordEditText = (EditText) findViewById(R.id.passwordTextBox);
        EditText registerPasswordRepeatEditText = (EditText) findViewById(R.id.passwordRepeatTextBox);

        // length() counts raw characters, so space-only fields pass here; the later space-stripped
        // checks reject such a username or password, and the email is left to isValidEmail.
        if (registerEmailEditText.length() == 0 || registerPasswordEditText.length() == 0 ||
                registerUserNameEditText.length() == 0 || registerPasswordRepeatEditText.length() == 0) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.yellow_toast,
                    (ViewGroup) findViewById(R.id.custom_toast_layout));
            TextView text = (TextView) layout.findViewById(R.id.textToShow);
            text.setText(getResources().getString(R.string.error_empty_fields));
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.yellow_toast_text_size));
            Toast toast = new Toast(getApplicationContext());
            // The same placement and styling as every other toast on this screen: 150 pixels above
            // the bottom, long duration.
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } else {
            // replaceAll removes every space character, inner ones included, but not tabs or other
            // whitespace: "a b c" becomes "abc" with length 3 and is rejected, while "ab cd" gives
            // 4 and passes.
            CharSequence withOutSpaces = registerUserNameEditText.getText().toString().replaceAll(" ", "");
            if (withOutSpaces.length() > 3) {

                if (ApiClient.isValidEmail(registerEmailEditText.getText().toString())) {
                    // A password needs at least 8 non-space characters: "1234 567" counts 7 and is
                    // rejected, while "12345678" counts 8 and passes. Either field failing shows
                    // the short-password toast before equality is checked.
                    if (registerPasswordEditText.getText().toString().replaceAll(" ", "").length() <= 7 ||
                            registerPasswordRepeatEditText.getText().toString().replaceAll(" ", "").length() <= 7) {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.yellow_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout));
                        TextView text = (TextView) layout.findViewById(R.id.textToShow);
                        text.setText(getResources().getString(R.string.error_short_password));
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.yellow_toast_text_size));
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.BOTTOM, 0, 150);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    } else {

                        // Passwords are compared with spaces removed, so "abc defgh" and
                        // "abcdefgh" match, yet the values sent below keep their spaces as typed.
                        if (registerPasswordEditText.getText().toString().replaceAll(" ", "").
                                equals(registerPasswordRepeatEditText.getText().toString().replaceAll(" ", ""))) {

                            Log.e("register", "everything looks good make a request");
                            // The capacity of 2 is only an initial size; the list grows to hold
                            // all four entries.
                            params = new ArrayList<>(2);
                            params.add(new BasicNameValuePair("STZemail", registerEmailEditText.getText().toString()));
                            // The username is sent as typed, spaces included, though its length
                            // was checked without them.
                            params.add(new BasicNameValuePair("usrSTzName", registerUserNameEditText.getText().toString()));
                            params.add(new BasicNameValuePair("STZpasspp", registerPasswordEditText.getText().toString()));
                            params.add(new BasicNameValuePair("ConfirmPasss", registerPasswordRepeatEditText.getText().toString()));

                            // RegisterTask reads params during its background step, so params is
                            // filled before execute, and the constructor runs here on the UI
                            // thread where the views exist.
                            new RegisterTask(this).
                                    execute(new String[]{"https://" + ApiClient.getApiUrl() + "/registerrSA.php"});
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.yellow_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout));
                            TextView text = (TextView) layout.findViewById(R.id.textToShow);
                            text.setText(getResources().getString(R.string.error_passord_miss_match));
                            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.yellow_toast_text_size));
                            Toast toast = new Toast(getApplicationContext());
                            toast.setGravity(Gravity.BOTTOM, 0, 150);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    }
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.yellow_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout));
                    TextView text = (TextView) layout.findViewById(R.id.textToShow);
                    // Reached when isValidEmail rejects the text; the username check has already
                    // passed.
                    text.setText(getResources().getString(R.string.error_email_not_vaild));
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.yellow_toast_text_size));
                    Toast toast = new Toast(getApplicationContext());
                    toast.setGravity(Gravity.BOTTOM, 0, 150);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            } else {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.yellow_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout));
                TextView text = (TextView) layout.findViewById(R.id.textToShow);
                // Reached when the username has three or fewer non-space characters; no later
                // check runs.
                text.setText(getResources().getString(R.string.error_enter_longer_username));
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.yellow_toast_text_size));
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }
    }
}

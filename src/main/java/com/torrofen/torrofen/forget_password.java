/*
 * Forgotten-password screen: it opens by toggling the soft keyboard with SHOW_FORCED, and on the
 * restore button validates the typed email, stores it in params and starts ForgetPasswordTask,
 * which reads params in the background. An invalid address shows a custom yellow toast instead and
 * sends nothing.
 */
package com.torrofen.torrofen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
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

public class forget_password extends Activity {

    //only to carry the params to the server
    List<NameValuePair> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Called with the pressed button; hides the keyboard using the focused view's window token
     * before validating.
     */
    public void restorePasswordButtonPressed(View v)
    {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        EditText e = (EditText)findViewById(R.id.emailTextBox);
        if(ApiClient.isValidEmail(e.getText().toString())) //Email validation test
        {
            // A fresh list on each press; the single STZemail entry is the whole request body.
            params = new ArrayList<NameValuePair>(2);//Creating the parameters
            params.add(new BasicNameValuePair("STZemail", e.getText().toString()));


            ForgetPasswordTask restoreTask = new ForgetPasswordTask(this);
            // The URL is built from ApiClient.getApiUrl() and the forgerSE.php path, and is the
            // task's only argument.
            restoreTask.execute(new String[]{"http://" +  ApiClient.getApiUrl() + "/forgerSE.php"});
        }
        else
        {
            View similar_content = getLayoutInflater().inflate(R.layout.yellow_toast,
                    (ViewGroup)findViewById(R.id.custom_toast_layout));
            TextView textToShow=(TextView)similar_content.findViewById(R.id.textToShow);
            textToShow.setText(getResources().getString(R.string.error_email_not_vaild));
            // getDimension already returns pixels, so the size is set in pixel units to avoid
            // scaling it twice.
            textToShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.yellow_toast_text_size));
            Toast toast = new Toast(getApplicationContext());
            // Shown at the bottom of the screen, raised by 150 pixels.
            toast.setGravity(Gravity.BOTTOM,0,150);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(similar_content);
            toast.show();
        }
    }
}

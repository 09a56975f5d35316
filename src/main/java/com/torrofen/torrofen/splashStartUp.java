/*
 * Splash screen that keeps its loading indicator visible and, when ApiClient.checkConnection
 * returns 1, builds a parameter list and starts LatestVersionTask against update_close.php.
 * Otherwise it shows an alert whose retry button gets a RetryCreateListener holding this activity
 * and the saved state. requestWebsiteClosed follows the same steps for website_closed.php with
 * WebsiteClosedTask. Each task receives the activity itself, and the parameter lists are kept in
 * activity fields.
 */
package com.torrofen.torrofen;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import app.net.ApiClient;
import app.net.LoginCallback;

public class splashStartUp extends Activity {

    /**
     * Created in the constructor with a reference to this activity, so it already exists before
     * onCreate runs.
     */
    LoginCallback callback;

    List<NameValuePair> updateCloseParams;

    List<NameValuePair> websiteClosedParams;

    public splashStartUp() {
        callback = new LoginCheckCallback(this);
    }

    private void requestUpdateClose() {
        setLoadingVisibility(1);
        // The list is rebuilt on every request, replacing any earlier one. The capacity of 2 is
        // only an initial size; one pair is added.
        updateCloseParams = new ArrayList<NameValuePair>(2);
        updateCloseParams.add(new BasicNameValuePair("STZUpdateClosed", "Aprroved"));
        String url = "http://" + ApiClient.getApiUrl();
        url = url + "/update_close.php";
        new LatestVersionTask(this).execute(url);
    }

    // 1 shows the loading indicator, any other value hides it
    final void setLoadingVisibility(int visibility) {
        ProgressBar bar = (ProgressBar) findViewById(R.id.splashProgressBar);
        TextView tv = (TextView) findViewById(R.id.nowLoadingTextView);
        if (visibility == 1) {
            bar.setAlpha(1.0f);
            tv.setAlpha(1.0f);
        } else {
            bar.setAlpha(0.0f);
            tv.setAlpha(0.0f);
        }
    }

    /**
     * Not private, so other code in the package can start the website-closed check.
     */
    final void requestWebsiteClosed() {
        setLoadingVisibility(1);
        websiteClosedParams = new ArrayList<NameValuePair>(2);
        websiteClosedParams.add(new BasicNameValuePair("STZUpdateClosed", "Aprroved"));
        String url = "http://" + ApiClient.getApiUrl();
        url = url + "/website_closed.php";
        new WebsiteClosedTask(this).execute(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("onCreateRun", "The Splash Screen Started");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_start_up);

        // The indicator starts fully opaque, as setLoadingVisibility(1) would set it, before any
        // request is made.
        ProgressBar bar = (ProgressBar) findViewById(R.id.splashProgressBar);
        TextView tv = (TextView) findViewById(R.id.nowLoadingTextView);
        bar.setAlpha(1.0f);
        tv.setAlpha(1.0f);

        if (ApiClient.checkConnection(this) == 1) {
            requestUpdateClose();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // setCancelable(false) leaves the single retry button as the only way to dismiss the
            // dialog.
            builder.setTitle(getResources().getString(R.string.error_connection_title))
                    .setMessage(getResources().getString(R.string.error_connection))
                    .setPositiveButton(getResources().getString(R.string.try_again), new RetryCreateListener(this, savedInstanceState))
                    .setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false).show();
        }
    }

}

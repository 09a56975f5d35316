/*
 * Checks whether the site is closed and decides where the splash screen goes next. doInBackground
 * posts websiteClosedParams to the first URL, and handleResult reads the first object's "value",
 * falling back to "success". "1" opens the closed screen. "0" clears STZarray and either starts a
 * login with the credentials saved in STZoref, answered through splashActivity.callback, or opens
 * the start screen. The connection-error value offers a retry that reruns the splash onCreate, and
 * any other value shows an error dialog.
 */
package com.torrofen.torrofen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

import app.net.ApiClient;
import app.net.LoginLauncher;

/**
 * Custom AsyncTask to encapsulate the data
 * Use this when invoking apiClient class.
 * use execute(url) to start the server call.
 */
class WebsiteClosedTask extends AsyncTask<String, String, JSONArray> {

    /**
     * Supplies websiteClosedParams and callback, hosts the dialogs, and is reached by
     * RetryWebsiteListener through this field.
     */
    final splashStartUp splashActivity;

    WebsiteClosedTask(splashStartUp splashActivity) {
        this.splashActivity = splashActivity;
    }

    protected JSONArray postRequest(String[] url) {
        // Only url[0] is used; an empty array throws ArrayIndexOutOfBoundsException.
        return ApiClient.executePost(url[0], splashActivity.websiteClosedParams);
    }

    protected void handleResult(JSONArray result) {


        try {
            Log.e("The Final Result for checkWebsiteClosed", String.valueOf(result));
            if (result != null) {
                // The optString default is evaluated first, so a missing "success" key throws even
                // when "value" exists: {"value":"0"} alone goes to the catch block,
                // {"success":"404i"} alone yields "404i", and with both keys "value" wins.
                String success = result.getJSONObject(0).optString("value", result.getJSONObject(0).getString("success"));
                Log.e("website close success value", success);
                if (success.equalsIgnoreCase("1")) {
                    // if website closed then go to web site closed screen
                    Log.e("website closed", "website closed");
                    Intent nextScreen = new Intent(splashActivity, website_closed.class);
                    splashActivity.startActivity(nextScreen);
                    splashActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else {
                    if (success.equalsIgnoreCase("0")) {
                        // otherwise just do your last data check and go to the main screen
                        Log.e("website open", "website open");
                        SharedPreferences logins = splashActivity.getApplicationContext()
                                .getSharedPreferences("STZarray", Context.MODE_PRIVATE);
                        SharedPreferences settings = splashActivity.getApplicationContext()
                                .getSharedPreferences("STZoref", Context.MODE_PRIVATE);
                        // STZarray is emptied on every "0" reply before the login decision,
                        // whether or not credentials exist.
                        SharedPreferences.Editor editor = logins.edit();
                        editor.clear();
                        editor.commit();
                        // Both the stored email and the stored password must be present; if either
                        // is missing, for example after LoginCheckCallback cleared STZoref, the
                        // user goes to the start screen.
                        if (settings.getString("kEmailKey", null) != null &&
                                settings.getString("kPasswordKey", null) != null) {
                            Log.i("your email is", "something");
                            // The params carry the stored credentials under the same STZemail and
                            // STZpassword keys that the login screen sends.
                            List<NameValuePair> params = new ArrayList<>(2);
                            params.add(new BasicNameValuePair("STZemail", settings.getString("kEmailKey", null)));
                            params.add(new BasicNameValuePair("STZpassword", settings.getString("kPasswordKey", null)));
                            // The reply goes to splashActivity.callback, not to this task, so the
                            // next screen is chosen there.
                            LoginLauncher.startLogin(settings.getString("kEmailKey", null),
                                    settings.getString("kPasswordKey", null),
                                    splashActivity, params, splashActivity.callback);
                        } else {

                            Intent nextScreen = new Intent(splashActivity, startUp.class);
                            nextScreen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            splashActivity.startActivity(nextScreen);
                        }
                    } else {
                        if (success.equalsIgnoreCase("404i")) {
                            // The loading view is shown again while the retry dialog waits.
                            splashActivity.setLoadingVisibility(View.VISIBLE);
                            Log.e("connection error at website closed", "connection error at website closed");
                            new AlertDialog.Builder(splashActivity)
                                    .setTitle(splashActivity.getResources().
                                            getString(R.string.error_connection_title))
                                    .setMessage(splashActivity.getResources().
                                            getString(R.string.error_connection))
                                    .setPositiveButton(splashActivity.getResources().
                                                    getString(R.string.try_again),
                                            new RetryWebsiteListener(this))
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setCancelable(false)
                                    .show();
                        } else {
                            // there is an error with the app
                            ApiClient.showAlertDialog(splashActivity,
                                    splashActivity.getString(R.string.error_title_502),
                                    splashActivity.getString(R.string.error_login),
                                    splashActivity.getString(R.string.error_ok));
                        }
                    }
                }
            } else {
                // A null array only logs, unlike a JSONException, which shows the 502 error dialog
                // below.
                Log.e("The Array is empty", "The Array is empty");
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            ApiClient.showAlertDialog(splashActivity,
                    splashActivity.getString(R.string.error_title_502),
                    splashActivity.getString(R.string.error_login),
                    splashActivity.getString(R.string.error_ok));
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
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

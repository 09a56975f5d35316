/*
 * Background request that posts the splash screen's updateCloseParams to a URL and then routes the
 * splash flow by the reply on the UI thread. doInBackground hands the first URL to postRequest,
 * and onPostExecute hands the parsed array to handleResult. The first object's "success" field
 * picks the branch. A matching version continues to requestWebsiteClosed, a different one blocks
 * with an update dialog, and the connection-error reply offers a retry that reruns the splash
 * onCreate. The listeners reach the activity back through the splashActivity field.
 */
package com.torrofen.torrofen;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import app.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Custom AsyncTask to encapsulate the data
 * Use this when invoking apiClient class.
 * use execute(url) to start the server call.
 */
class LatestVersionTask extends AsyncTask<String, String, JSONArray> {

    /**
     * Activity that supplies the request parameters, hosts every dialog and receives the next
     * step; UpdateNowListener and RetryVersionListener read it through this field.
     */
    final splashStartUp splashActivity;

    LatestVersionTask(splashStartUp splashActivity) {
        this.splashActivity = splashActivity;
    }

    /**
     * Only url[0] is used, so extra URLs given to execute are ignored, and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    protected JSONArray postRequest(String[] url) {
        return ApiClient.executePost(url[0], splashActivity.updateCloseParams);
    }

    protected void handleResult(JSONArray result) {


        try {
            Log.e("The Final Result for checkLatestAppVersion", String.valueOf(result));
            if (result != null) {
                // Only the first element of the array is read; a missing object or "success" key
                // throws JSONException, which the catch below only prints.
                String success = result.getJSONObject(0).getString("success");
                Log.e("latest app ver success value", success);
                if (success.equalsIgnoreCase("SHooKA")) {
                    Log.i("compare app version", "compare app version");
                    String appVersion = result.getJSONObject(0).getString("value");
                    // The server's "value" is compared case-insensitively with the literal "1.4",
                    // so any other text blocks: both "1.5" and "1.3" show the update dialog, while
                    // "1.4" goes on to the website check.
                    if (!appVersion.equalsIgnoreCase("1.4")) {
                        Log.e("you need to update the app", "app out of date");

                        // Not cancelable, so the only way out is the update button, which opens
                        // the store page and calls the splash onCreate again.
                        new AlertDialog.Builder(splashActivity)
                                .setTitle(splashActivity.getResources().
                                        getString(R.string.error_update_title))
                                .setMessage(splashActivity.getResources().
                                        getString(R.string.error_update_message))
                                .setPositiveButton(splashActivity.getResources().
                                                getString(R.string.error_update_now),
                                        new UpdateNowListener(this))
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setCancelable(false)
                                .show();

                    } else {
                        /**
                         * If everything is good then check the if the website closed
                         */
                        splashActivity.requestWebsiteClosed();
                    }
                } else {
                    if (success.equalsIgnoreCase("404i")) {
                        // The loading view is made visible again while the retry dialog waits for
                        // the user.
                        splashActivity.setLoadingVisibility(View.VISIBLE);
                        Log.e("connection error at latest app ver", "connection error at latest app ver");
                        new AlertDialog.Builder(splashActivity)
                                .setTitle(splashActivity.getResources().
                                        getString(R.string.error_connection_title))
                                .setMessage(splashActivity.getResources().
                                        getString(R.string.error_connection))
                                .setPositiveButton(splashActivity.getResources().
                                                getString(R.string.try_again),
                                        new RetryVersionListener(this))
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setCancelable(false)
                                .show();
                    } else {
                        // there is an error with the app
                        ApiClient.showAlertDialog(splashActivity,
                                splashActivity.getString(R.string.error_title_501),
                                splashActivity.getString(R.string.error_login),
                                splashActivity.getString(R.string.error_ok));
                    }
                }
            } else {
                // A null array only logs; no dialog is shown and the splash flow does not move on.
                Log.e("The Array is empty", "The Array is empty");
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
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

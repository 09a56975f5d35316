/*
 * Receives the saved-login check reply and moves the splash screen on. The "SHooKA" value opens
 * the featured episodes screen. The connection-error value shows a retry dialog. Any other value
 * clears the stored credentials and opens the start screen. Only the first object of the array is
 * read, and a null array does nothing.
 */
package com.torrofen.torrofen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import five.pages.featured_episodes;

import app.net.LoginCallback;

import org.json.JSONArray;
import org.json.JSONException;

class LoginCheckCallback implements LoginCallback {

    LoginCheckCallback(splashStartUp splashActivity) {
        this.splashActivity = splashActivity;
    }

    /**
     * Splash activity that starts the next screen and hosts the retry dialog; it is set once in
     * the constructor.
     */
    final splashStartUp splashActivity;

    @Override
    public void onResult(JSONArray result) {
        Log.e("loginCheck", String.valueOf(result));
        if (result != null) {
            try {
                // A missing object or "success" key raises JSONException, which is only printed,
                // so the splash screen stays where it is.
                String loginCheckSuccess = result.getJSONObject(0).getString("success");
                Log.e("loginCheck success value", loginCheckSuccess);
                if (loginCheckSuccess.equalsIgnoreCase("SHooKA")) {
                    // if success then open next activity
                    Log.e("loginCheck success from checking", "Login success from checking");
                    Intent nextScreen = new Intent(splashActivity, featured_episodes.class);
                    splashActivity.startActivity(nextScreen);
                    splashActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else if (loginCheckSuccess.equalsIgnoreCase("404i")) {
                    // the check did not reach the server, so the saved login stays and it is tried again
                    new AlertDialog.Builder(splashActivity)
                            .setTitle(splashActivity.getResources().getString(R.string.error_connection_title))
                            .setMessage(splashActivity.getResources().getString(R.string.error_connection))
                            .setPositiveButton(splashActivity.getResources().getString(R.string.try_again),
                                    new RetryCreateListener(splashActivity, null))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setCancelable(false)
                            .show();
                } else {
                    Log.e("loginCheck", "user is not login");
                    /**
                     * remove saved data if we get here;
                     */
                    SharedPreferences settings = splashActivity.getApplicationContext()
                            .getSharedPreferences("STZoref", Context.MODE_PRIVATE);
                    // Clearing the whole STZoref file removes kEmailKey and kPasswordKey, which
                    // WebsiteClosedTask checks, so the next open-site reply sends the user to the
                    // start screen instead of logging in again.
                    SharedPreferences.Editor editor = settings.edit();
                    editor.clear();
                    // commit writes synchronously, so the preferences are already empty when the
                    // start screen opens.
                    editor.commit();

                    Intent nextScreen = new Intent(splashActivity, startUp.class);
                    // The start screen opens without an animation, unlike the fade used for the
                    // success path.
                    nextScreen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    splashActivity.startActivity(nextScreen);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }
    }
}

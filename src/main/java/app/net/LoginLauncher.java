/*
 * Starts a login by storing the request data in static fields and running LoginTask against the
 * login endpoint. LoginTask reads params from here on its background thread, so params must be set
 * before execute runs.
 */
package app.net;

import android.content.Context;
import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;

public class LoginLauncher {

    static List<NameValuePair> params;
    static LoginCallback callback;
    static String username, password;
    static Context context;

    // call below function to start LoginTask
    public static void startLogin(String username, String password, Context context, List<NameValuePair> params, LoginCallback callback) {
        LoginLauncher.username = username;
        LoginLauncher.password = password;
        LoginLauncher.params = params;
        LoginLauncher.context = context;
        LoginLauncher.callback = callback;

        Log.i("loginCheck", "the function just run " + LoginLauncher.username);
        // username, password and context are stored, but only params travel in the POST body.
        new LoginTask(callback)
                .execute("https://" + ApiClient.getApiUrl() + "/login.php");

    }
}

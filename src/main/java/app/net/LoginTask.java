/*
 * Runs the login POST off the main thread through executePost and passes the resulting array to
 * the callback on the main thread. The URL comes from execute, and the form pairs come from
 * LoginLauncher's static params.
 */
package app.net;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;

public class LoginTask extends AsyncTask<String, Void, JSONArray> {

    private LoginCallback callback;

    public LoginTask(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    protected JSONArray doInBackground(String... url) {
        Log.i("loginCheck", "doInBackground first" + url[0]);
        return ApiClient.executePost(url[0], LoginLauncher.params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.i("loginCheck", "onPreExecute");
    }

    @Override
    protected void onPostExecute(JSONArray data) {
        Log.i("loginCheck", "onPostExecute");
        if (callback != null) {
            callback.onResult(data);
        }
    }

}

/*
 * Helpers for the app's HTTP layer: URL pieces, e-mail and connectivity checks, a form-encoded
 * POST that returns the reply as a JSONArray, and progress and alert dialogs. executePost turns
 * each failure it catches into the array [{"success":"404i"}], which isFailureMarker recognises,
 * so callers test the result rather than catch exceptions. showProgressDialog and
 * dismissProgressDialog share the static progressDialog field and must be called in that order.
 */
package app.net;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

import com.torrofen.torrofen.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;

public class ApiClient {

    /**
     * Holds the most recent dialog from showProgressDialog, and each show replaces it.
     * dismissProgressDialog therefore closes only the latest one, and it throws
     * NullPointerException if nothing has been shown yet.
     */
    public static ProgressDialog progressDialog;

    public static final String getApiUrl() {
        return "www.videohub.example/online/api_android";
    }

    public static final String getBaseUrl() {
        return "www.videohub.example/online/";
    }

    /**
     * Null or empty input returns false before the pattern is applied. Otherwise the whole
     * sequence must match Android's EMAIL_ADDRESS pattern.
     */
    public static final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) &&
                Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Returns true whenever any network is active; it does not test whether a server can actually
     * be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        return ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo() != null;
    }

    /**
     * Runs the same test as isNetworkAvailable and reports it as 1 for connected and 0 for not
     * connected.
     */
    public static int checkConnection(Context context) {
        Log.i("is internet working?", String.valueOf(isNetworkAvailable(context)));
        if (!isNetworkAvailable(context)) {
            Log.e("connection error at checkConnection", "connection error at checkConnection");
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * readLine drops line terminators, so lines are joined with no separator. A body split over
     * two lines as "[1," and "2]" comes back as "[1,2]", which still parses as JSON.
     */
    private static String readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line = "", result = "";
        while ((line = reader.readLine()) != null) {
            result += line;
        }
        is.close();
        return result;
    }

    /**
     * Sends the pairs as a UTF-8 form body and decides the result by status code. A 200 body that
     * is not a JSON array, such as {"ok":1}, throws JSONException inside the try and so also ends
     * as the failure marker.
     */
    public static JSONArray executePost(String url, List<NameValuePair> nameValuePairs) {
        InputStream is = null;
        JSONArray myJson = null;
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(url);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

            HttpResponse response = httpclient.execute(httppost);
            is = response.getEntity().getContent();
            int statusCode = response.getStatusLine().getStatusCode();
            Log.e("the status code is  : ", String.valueOf(statusCode));
            
            // only a 200 response is parsed as JSON; anything else yields the failure marker
            if (statusCode == 200) {
                String responseText = readStream(is);
                myJson = new JSONArray(responseText);
            } else {
                // The body of a non-200 response is closed unread.
                is.close();
                myJson = new JSONArray("[{\"success\":\"404i\"}]");
            }
        } catch (Exception e) {
            // String.valueOf turns a null message into the text null, so the log call itself does
            // not fail.
            Log.d("InputStream", String.valueOf(e.getLocalizedMessage()));
            try {
                myJson = new JSONArray("[{\"success\":\"404i\"}]");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        return myJson;
    }

    /**
     * True when the answer is executePost's failure marker, [{"success":"404i"}].
     */
    public static boolean isFailureMarker(JSONArray result) {
        // An empty array gives null at index 0 and so returns false; the argument itself must not
        // be null.
        return result.optJSONObject(0) != null && result.optJSONObject(0).optString("success").equals("404i");
    }

    public static void showProgressDialog(Context con) {
        // The dialog is indeterminate and not cancelable, so the back key cannot close it and it
        // stays until dismissed in code.
        progressDialog = ProgressDialog.show(con, null, null, true,
                false);
        // no dimming behind the dialog
        progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // This is called after show, so the custom layout replaces the dialog's default content.
        progressDialog.setContentView(R.layout.progress_layout);
    }

    public static void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    //show the popup window for retry Option 
    public static void showAlertDialog(Context con, String title, String msg, String buttonValue) {
        // The Holo dialog theme wraps the given context, so the alert uses that theme whatever the
        // caller's theme is. The alert is not cancelable, so the user leaves only through the
        // button, whose listener only logs the press.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(con, android.R.style.Theme_Holo_Dialog));
        builder.setTitle(title)
                .setMessage(msg)
                .setPositiveButton(buttonValue, new RetryClickListener())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();
    }

}

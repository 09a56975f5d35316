/*
 * Receives the array a login request returned, which may be executePost's failure marker.
 */
package app.net;

import org.json.JSONArray;

public interface LoginCallback {
    public void onResult(JSONArray data);
}

/*
 * Asks the server what to do with an episode on an inside_episode page and acts on the answer.
 * onPreExecute shows a non-cancelable progress dialog stored on the page, and doInBackground posts
 * the page's params through ApiClient. onPostExecute then branches on the success field of the
 * first JSON object: play at once, store the URL and show an ad, open the over-limit dialog,
 * report no stream, or clear stored settings.
 */
package five.pages;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ContextThemeWrapper;

import app.net.ApiClient;

import com.torrofen.torrofen.R;

import org.json.JSONArray;
import org.json.JSONException;

class StreamLoadTask extends AsyncTask<String, Void, JSONArray> {
    final inside_episode episodePage;

    StreamLoadTask(inside_episode EpisodePage) {
        episodePage = EpisodePage;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Indeterminate and not cancelable; title and message are null because setContentView
        // replaces the dialog's content with progress_layout.
        episodePage.progressDialog = ProgressDialog.show(episodePage, null, null, true, false);
        episodePage.progressDialog.setContentView(R.layout.progress_layout);
    }

    @Override
    protected JSONArray doInBackground(String... params) {
        return ApiClient.executePost(params[0], episodePage.params);
    }

    @Override
    protected void onPostExecute(JSONArray result) {
        Log.e("inside episode Final Result", String.valueOf(result));
        // A null result skips every branch and only dismisses the dialog.
        if (result != null) {
            String success;
            try {
                // Only the first element's success value decides the branch, and matching ignores
                // case; a value other than the five handled ones shows the generic alert with
                // error_title_505 and error_login.
                success = result.getJSONObject(0).getString("success");

                if (success.equalsIgnoreCase("p_play")) {
                    // The quality comparison is case-sensitive: only exactly "high" picks
                    // hqStremUrl, and any other value picks lowStremUrl.
                    if(episodePage.quality.equals("high"))
                        episodePage.launchVideo(result.getJSONObject(0).getString("hqStremUrl"));
                    else
                        episodePage.launchVideo(result.getJSONObject(0).getString("lowStremUrl"));
                } else if (success.equalsIgnoreCase("m_play")) {
                    // On m_play the chosen URL is only kept in videoUrl; this method does not
                    // start playback and shows an ad instead.
                    if(episodePage.quality.equals("high"))
                        episodePage.videoUrl = result.getJSONObject(0).getString("hqStremUrl");
                    else
                        episodePage.videoUrl = result.getJSONObject(0).getString("lowStremUrl");
                    episodePage.adColonyAd = new com.jirbo.adcolony.ar("YOUR_ADCOLONY_ZONE_ID").a(episodePage);
                    Log.e("AdColony", String.valueOf(episodePage.adColonyAd.a()));

                    // When adColonyAd.a() returns true, i() is called on it; otherwise the page's
                    // Vungle instance is used.
                    if(episodePage.adColonyAd.a()) {
                        episodePage.adColonyAd.i();
                    }
                    else {
                        Log.e("AdColony not ready", "Try to play Vungle");
                        // The event listener is registered before playAd so that callbacks from
                        // this play reach vungleListener.
                        episodePage.vunglePub.setEventListeners(episodePage.vungleListener);
                        episodePage.vunglePub.playAd();
                    }

                } else if (success.equalsIgnoreCase("error_overlimit")) {
                    // The server's user_id is kept in playUrl, where UpgradeListener reads it. The
                    // dialog cannot be cancelled, so it closes only through Upgrade or Not now.
                    episodePage.playUrl = result.getJSONObject(0).getString("user_id");
                    Log.e("inside episode", "You exceed daily limit");
                    new AlertDialog.Builder(new ContextThemeWrapper(episodePage, android.R.style.Theme_Holo_Dialog))
                            .setTitle(episodePage.getResources().getString(R.string.error_alert))
                            .setMessage(episodePage.getResources().getString(R.string.error_member_overlimit))
                            .setPositiveButton(episodePage.getResources().getString(R.string.setting_title_upgrade_member),
                                    new UpgradeListener(this))
                            .setNegativeButton(episodePage.getResources().getString(R.string.error_not_now), new NotNowListener(this))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setCancelable(false)
                            .show();

                } else if (success.equalsIgnoreCase("no_stream")) {
                    Log.e("inside episode", "No stream found");
                    // no_stream shows a plain alert with a close button; nothing on the page
                    // changes.
                    ApiClient.showAlertDialog(episodePage, episodePage.getString(R.string.error_title),
                            episodePage.getString(R.string.error_no_stream_episode), episodePage.getString(R.string.error_close));
                } else if (success.equalsIgnoreCase("error_login")) {
                    Log.e("inside episode", "login error");
                    // error_login removes every entry in the STZoref preferences and shows no
                    // dialog.
                    SharedPreferences settings = episodePage.getApplicationContext().getSharedPreferences("STZoref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.clear();
                    editor.commit();
                } else
                    ApiClient.showAlertDialog(episodePage, episodePage.getString(R.string.error_title_505),
                            episodePage.getString(R.string.error_login), episodePage.getString(R.string.error_ok));
            } catch (JSONException e) {
                // A missing key or an empty array lands here; the trace is printed and the dialog
                // is still dismissed below.
                e.printStackTrace();
            }

        }
        // Reached for null results and after a caught JSONException too, so the dialog from
        // onPreExecute is closed on those paths.
        episodePage.progressDialog.dismiss();
    }
}

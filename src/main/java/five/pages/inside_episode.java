/*
 * Shows an episode described by intent extras and plays it in a chosen quality. Each play button
 * records the quality, and for a user with stored credentials it posts uniq_id, email and password
 * to episode_stream.php through StreamLoadTask. Otherwise a non-cancelable dialog offers login or
 * close. launchVideo hands a URL to whichever app views video, and openCategory leads to the
 * episode's anime page.
 */
package five.pages;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrofen.torrofen.R;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import slidingmenu.MainActivity;

/**
 * The page of one episode: its title, its anime, and a play button for each stream quality.
 */
public class inside_episode extends Activity {
    List<NameValuePair> params;
    /**
     * Set just before each stream request, so it holds the quality of the latest play press.
     */
    String quality;
    String videoUrl;
    String playUrl;
    ProgressDialog progressDialog;
    com.jirbo.adcolony.ar adColonyAd;
    final VunglePub vunglePub = VunglePub.getInstance();
    final InsideEpisodeAdListener vungleListener = new InsideEpisodeAdListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_episode);
        MainActivity.applyRtlLayout(getWindow());
        getActionBar().setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.episodeTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.episodeCategoryName)).setText(getIntent().getStringExtra("category_name"));
    }

    /**
     * Takes a View so it has the signature a layout onClick attribute requires, and passes the
     * fixed quality "high".
     */
    public void playHighQuality(View v) {
        play("high");
    }

    /**
     * Same as above with the fixed quality "low".
     */
    public void playLowQuality(View v) {
        play("low");
    }

    private void play(String chosenQuality) {
        SharedPreferences user = getApplicationContext().getSharedPreferences("STZoref", Context.MODE_PRIVATE);
        // Both the email and the password must be stored. If either is missing, no request is made
        // and the not-member dialog appears.
        if (user.getString("kEmailKey", null) != null && user.getString("kPasswordKey", null) != null) {
            quality = chosenQuality;
            params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("uniq_id", getIntent().getStringExtra("uniq_id")));
            params.add(new BasicNameValuePair("email", user.getString("kEmailKey", null)));
            params.add(new BasicNameValuePair("password", user.getString("kPasswordKey", null)));
            // Unlike the other pages' requests, this one builds an https URL.
            new StreamLoadTask(this).execute("https://" + ApiClient.getApiUrl() + "/episode_stream.php");
        } else {
            // The dialog cannot be cancelled, so it closes only through its login or close button,
            // whose listeners are given this activity.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.not_member_title))
                    .setMessage(getString(R.string.not_member_message))
                    .setPositiveButton(getString(R.string.login), new InsideEpisodeLoginListener(this))
                    .setNegativeButton(getString(R.string.error_close), new InsideEpisodeCloseListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Opens the page of this episode's anime, or goes back to it when it opened this page.
     */
    public void openCategory(View v) {
        // The constant is compared first so a missing src extra counts as "not from the anime
        // page". When the anime page opened this one, going back returns to it instead of stacking
        // a second copy.
        if ("inside_anime".equals(getIntent().getStringExtra("src"))) {
            onBackPressed();
        } else {
            Intent intent = new Intent(this, inside_anime.class);
            // The anime page reads anime_id and title, so the category extras are passed under
            // those names.
            intent.putExtra("anime_id", getIntent().getStringExtra("category_id"));
            intent.putExtra("title", getIntent().getStringExtra("category_name"));
            startActivity(intent);
        }
    }

    void launchVideo(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        startActivity(intent);
    }
}

/*
 * Shows the upgrade page in a WebView built in code. onCreate reads the user id from the starting
 * intent, appends it as a query parameter, enables JavaScript, and installs UpgradeWebViewClient
 * so load errors appear as toasts. It then loads the page. The action bar home button acts as
 * back.
 */
package side.pages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;

import slidingmenu.MainActivity;

public class upgrade extends Activity {
	
	private WebView webView; 
	String url;
	String userId;

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {			
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		MainActivity.applyRtlLayout(getWindow());
		// The starting intent must carry extras, since getExtras() is dereferenced directly; an
		// absent user_id is appended as the text "null".
		userId = getIntent().getExtras().getString("user_id");
		url = "https://www.streaming-site.example/animeonline/andriod_upgrade.php?userid="+userId;
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new UpgradeWebViewClient(this, this));
        webView.loadUrl(url);
		setContentView(webView);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
        case android.R.id.home: 
            Log.e("Back from the upgrade","onBackPressed");
            this.onBackPressed();
            return true;
        default:
            return super.onOptionsItemSelected(item);
	    }
	}
}

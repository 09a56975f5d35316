/*
 * Reports each load error of the upgrade page's WebView as a short toast holding the error
 * description; other WebViewClient behaviour stays the default.
 */
package side.pages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class UpgradeWebViewClient extends WebViewClient {
	
	final Activity activity;
	final upgrade owner; 
	
	UpgradeWebViewClient(upgrade upgradeActivity, Activity hostActivity){
		owner=upgradeActivity;
		activity=hostActivity;
	}
	@SuppressLint("NewApi")
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
	}
}

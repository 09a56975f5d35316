/*
 * Handles the yes button of the send confirmation dialog. It copies the email, name and message
 * that SendMessageListener stored on the contact_us activity into a POST parameter list, then
 * starts a SendMailTask that posts them to the mail endpoint.
 */
package side.pages;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import app.net.ApiClient;

@SuppressLint("NewApi")
class ConfirmSendListener implements android.content.DialogInterface.OnClickListener{

	final SendMessageListener owner;

	  ConfirmSendListener(SendMessageListener listener) {
			owner = listener;
		}
		public void onClick(DialogInterface dialog, int which) {
			Log.e("send message","everything is okay");
			// Appended to the message body so the server also receives the device name and API
			// level, e.g. four blank lines, then "Device: Maker M1" and "API: 19".
			String deviceInfo = "\n\n\n\nDevice: " +owner.contactActivity.getDeviceName()+ "\nAPI: "+Build.VERSION.SDK_INT;
			// Stored on the activity because SendMailTask reads activity.params in the background;
			// it is rebuilt on each confirmation, so a resend carries the current field values.
			owner.contactActivity.params = new ArrayList<NameValuePair>(2);
			owner.contactActivity.params.add(new BasicNameValuePair("your_email", owner.contactActivity.email));
			owner.contactActivity.params.add(new BasicNameValuePair("your_name", owner.contactActivity.name));
			owner.contactActivity.params.add(new BasicNameValuePair("msg", owner.contactActivity.message + deviceInfo ));
		    new SendMailTask(owner.contactActivity).execute(new String[]{"http://"+ApiClient.getApiUrl()+"/send_mail.php"});					
		}
}

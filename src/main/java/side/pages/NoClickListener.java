/*
 * Handles the no button of the send confirmation dialog by only logging; the dialog closes and the
 * form keeps its text.
 */
package side.pages;

import android.content.DialogInterface;
import android.util.Log;

class NoClickListener implements android.content.DialogInterface.OnClickListener{

  	final SendMessageListener owner;

	  NoClickListener(SendMessageListener listener) {
			owner= listener;
		}
		public void onClick(DialogInterface dialog, int which) {
			Log.e("send message","No");
		}
}

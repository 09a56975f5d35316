/*
 * Validates the contact form when the send button is pressed. It first copies the three fields
 * onto the contact_us activity. If any field is empty or the email fails ApiClient.isValidEmail,
 * it shows a yellow toast; otherwise it asks for confirmation in a dialog whose buttons are
 * ConfirmSendListener and NoClickListener.
 */
package side.pages;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.net.ApiClient;

import com.torrofen.torrofen.R;

@SuppressLint("NewApi")
class SendMessageListener implements android.view.View.OnClickListener {
		final contact_us contactActivity;
		SendMessageListener(contact_us activity) {
			contactActivity = activity;
		}
		public void onClick(View view) {
			Log.e("Send Message", "Pressed");
			TextView contactEmailTextBox = (TextView) contactActivity.findViewById(R.id.contactEmailTextBox);
			TextView contactMessageTextBox = (TextView) contactActivity.findViewById(R.id.contactMessageTextBox);
			TextView contactMessageContent = (TextView) contactActivity.findViewById(R.id.messageContent);
			// Copied before validation, so the activity holds the latest text even when sending is
			// refused; ConfirmSendListener reads these copies, not the views.
			contactActivity.email = contactEmailTextBox.getText().toString();
			contactActivity.name = contactMessageTextBox.getText().toString();
			contactActivity.message = contactMessageContent.getText().toString();
			// length() counts characters, so text of spaces only passes. The empty test runs
			// first, so an empty email gets the empty-field toast rather than the invalid-email
			// one.
			if (contactEmailTextBox.length() == 0 || contactMessageTextBox.length() == 0 || contactMessageContent.length() == 0) {
				Toast toast;
				LayoutInflater tinflaterInflater = contactActivity.getLayoutInflater();
				View viewToast = tinflaterInflater.inflate(R.layout.yellow_toast, (ViewGroup) contactActivity.findViewById(R.id.custom_toast_layout));
				TextView textToShow = (TextView) viewToast.findViewById(R.id.textToShow);
				textToShow.setText(contactActivity.getResources().getString(R.string.error_empty_fields));
				// COMPLEX_UNIT_PX because getDimension already converts the dimension resource to
				// pixels; any other unit would scale it a second time.
				textToShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, contactActivity.getResources().getDimension(R.dimen.yellow_toast_text_size));
				toast = new Toast(contactActivity.getApplicationContext());
				// Bottom of the screen, raised 150 pixels.
				toast.setGravity(Gravity.BOTTOM, 0, 150);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(viewToast);
				toast.show();			
			} else if (ApiClient.isValidEmail(contactEmailTextBox.getText().toString())) {	
				// setCancelable(false): back or an outside tap cannot dismiss it, so the user must
				// pick yes or no; the Holo dialog theme comes from the wrapper context.
				new AlertDialog.Builder(new ContextThemeWrapper(contactActivity, android.R.style.Theme_Holo_Dialog))
				.setTitle(contactActivity.getResources().getString(R.string.error_alert))
				.setMessage(contactActivity.getResources().getString(R.string.email_sure))
				.setPositiveButton(contactActivity.getResources().getString(R.string.email_sure_yes), new ConfirmSendListener(this))
				.setNegativeButton(contactActivity.getResources().getString(R.string.email_sure_no), new NoClickListener(this))
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setCancelable(false)
				.show();

			
			} else {
				// Same toast as the empty-field case, with the invalid-email text.
				Toast toast;
				LayoutInflater tinflaterInflater = contactActivity.getLayoutInflater();
				View viewToast = tinflaterInflater.inflate(R.layout.yellow_toast, (ViewGroup) contactActivity.findViewById(R.id.custom_toast_layout));
				TextView textToShow = (TextView) viewToast.findViewById(R.id.textToShow);
				textToShow.setText( contactActivity.getResources().getString(R.string.error_email_not_vaild));
				textToShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, contactActivity.getResources().getDimension(R.dimen.yellow_toast_text_size));
				toast = new Toast(contactActivity.getApplicationContext());
				toast.setGravity(Gravity.BOTTOM, 0, 150);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(viewToast);
				toast.show();	
			} 
		}
}

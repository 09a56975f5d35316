/*
 * Hosts the contact form and its shared send state. onCreate lays the window out right-to-left and
 * wires the send button to SendMessageListener. The fields hold the entered email, name and
 * message, the POST parameters and the progress dialog used by SendMailTask. The action bar home
 * button acts as back.
 */
package side.pages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;

import com.torrofen.torrofen.R;

import java.util.List;

import org.apache.http.NameValuePair;

import slidingmenu.MainActivity;

@SuppressLint("NewApi")
public class contact_us extends Activity {
	
	public ProgressDialog progressDialog;	
	/**
	 * Written by SendMessageListener on each press and read by ConfirmSendListener.
	 */
	String email, name, message;
	List<NameValuePair> params; 
	
    
	private String capitalize(String s) {
        // Null or empty input gives an empty string; otherwise only the first character is
        // upper-cased, e.g. "maker" becomes "Maker".
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
    
    @SuppressLint("NewApi")
	public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already begins with the manufacturer, only the model is used, e.g.
        // manufacturer "maker" with model "maker M1" gives "Maker M1", and with model "M1" it also
        // gives "Maker M1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }
    
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		MainActivity.applyRtlLayout(getWindow());
		Button sendMessageButton = (Button) findViewById(R.id.sendMessageButton);
		sendMessageButton.setOnClickListener(new SendMessageListener(this));
	}
			
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
        case android.R.id.home: 
            Log.e("Back from contact us","onBackPressed");
            this.onBackPressed();
            return true;
        default:
            return super.onOptionsItemSelected(item);
	    }
	}	
}

/*
 * Shows the settings screen inside the sliding-menu activity. The layout is added to the drawer
 * and filled depending on whether an email and a password are stored in the STZoref preferences.
 * With both stored, the credentials are packed into requestParams and AccountTask is started to
 * fetch account details. Without them, every account-only view is hidden and the guest login
 * button is wired. The contact button is wired in both cases.
 */
package five.pages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.ApiClient;

import com.torrofen.torrofen.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import slidingmenu.MainActivity;

public class settings extends MainActivity {

    String logTag = "inside setting";

    String accountName;
    String message;
    /**
     * Built once per instance from ApiClient's API host, and sent over https.
     */
    final String userInfoUrl = "https://" + ApiClient.getApiUrl() + "/user_info.php";

    /**
     * Filled in onCreate before AccountTask starts; it stays null when no credentials are stored.
     */
    List<NameValuePair> requestParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The root is null and attachToRoot is false, so the view is added only by the addView
        // call below.
        View category = layoutInflater.inflate(R.layout.activity_settings, null, false);  
        // Index 0 places the settings content before the drawer's existing children. Every later
        // findViewById depends on this view being attached first.
        drawerLayout.addView(category, 0);	

        SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences("STZoref", Context.MODE_PRIVATE);

        // Both keys must be present; an email without a password is treated as logged out.
        if (sharedPrefs.getString("kEmailKey", null) != null && sharedPrefs.getString("kPasswordKey", null) != null) {
            // if user logged in, execute the user_info.php
            requestParams = new ArrayList<NameValuePair>(2);

            requestParams.add(new BasicNameValuePair("email", sharedPrefs.getString("kEmailKey", null)));
            requestParams.add(new BasicNameValuePair("pass", sharedPrefs.getString("kPasswordKey", null)));

            new AccountTask(this).execute(userInfoUrl);
        } else {
            TextView loginPlease = (TextView)findViewById(R.id.bigBlock);
            // Alpha 0 hides the view but keeps its space, unlike the views below whose height is
            // also set to 0.
            loginPlease.setAlpha(0.0f);

            RelativeLayout userInfoTopView = (RelativeLayout)findViewById(R.id.userInfoTopView);
            // Height changes made here in onCreate, before the first layout pass, take effect
            // without a requestLayout call.
            userInfoTopView.getLayoutParams().height = 0;

            TextView accountTypeTextView = (TextView)findViewById(R.id.accountTypeTextView);
            TextView accountTypeTextViewWebsite = (TextView)findViewById(R.id.accountTypeTextViewWebsite);
            TextView remainingDaysRow = (TextView)findViewById(R.id.remainingDaysRow);
            TextView remainingDaysRowWebsite = (TextView)findViewById(R.id.remainingDaysRowWebsite);
            Button upgradeMemberButton = (Button)findViewById(R.id.upgradeMemberButton);
            Button logoutMemberButton = (Button)findViewById(R.id.logoutMemberButton);

            accountTypeTextView.setAlpha(0.0f);
            accountTypeTextViewWebsite.setAlpha(0.0f);
            remainingDaysRow.setAlpha(0.0f);
            remainingDaysRow.getLayoutParams().height = 0;
            remainingDaysRowWebsite.setAlpha(0.0f);
            remainingDaysRowWebsite.getLayoutParams().height = 0;
            upgradeMemberButton.setAlpha(0.0f);
            upgradeMemberButton.getLayoutParams().height = 0;
            logoutMemberButton.setAlpha(0.0f);
            logoutMemberButton.getLayoutParams().height = 0;

            Button loginGuestButton = (Button)findViewById(R.id.loginGuestButton);
            loginGuestButton.setOnClickListener(new SettingsLoginListener(this));
        }

        // Wired whether or not the user is logged in.
        Button contactUsButton = (Button)findViewById(R.id.contactUsButton);
        contactUsButton.setOnClickListener(new SettingsContactListener(this));
    }
}

/*
 * Screen that shows the closed notice; its try-again handler starts splashStartUp again so the
 * startup checks run anew.
 */
package com.torrofen.torrofen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class website_closed extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_closed);
    }

    public void tryAgainButtonPressed (View v) {
        Log.e("try again button", "pressed");
        // Starts a new splash instance without finishing this screen.
        website_closed.this.startActivity(new Intent(website_closed.this, splashStartUp.class));
    }

}

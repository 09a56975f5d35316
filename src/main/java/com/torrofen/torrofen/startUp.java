/*
 * Start screen with a logo and three buttons. onCreate plays a slide-up animation on the logo and
 * a fade-in on the buttons. Each public method that takes a View opens the next screen: login,
 * register, or, for a guest, the featured episode list.
 */
package com.torrofen.torrofen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import five.pages.featured_episodes;

public class startUp extends Activity {

    public void loginAsGuest(View v) {
        Log.e("loginAsGuest", "loginAsGuest");
        Intent nextopen = new Intent(startUp.this,featured_episodes.class);
        Intent startupintent = getIntent();
        // A non-null "src" extra means another screen opened this one, so guest login returns to
        // it instead of stacking the featured list on top.
        String anotherscreen = startupintent.getStringExtra("src");
        if(anotherscreen != null){
            startUp.this.onBackPressed();
        }else{
            startUp.this.startActivity(nextopen);
            // Called right after startActivity so that the fade pair replaces the default
            // transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    public void loginButtonPressed (View v) {
        Log.e("loginButtonPressed", "loginButtonPressed");

        startUp.this.startActivity(new Intent(startUp.this, login.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up);
        ImageView startUpLogo = (ImageView)findViewById(R.id.startUpLogo);
        startUpLogo.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_up));

        // One Animation instance is shared by all three buttons, so they fade in together.
        Animation animation1 = AnimationUtils.loadAnimation(startUp.this, R.anim.fade_in_buttons);
        Button loginButton = (Button)findViewById(R.id.loginButton);
        Button loginAsGuestButton  = (Button)findViewById(R.id.loginAsGuestButton);
        Button registerButton = (Button)findViewById(R.id.registerButton);

        loginButton.startAnimation(animation1);
        loginAsGuestButton.startAnimation(animation1);
        registerButton.startAnimation(animation1);

    }

    public void register(View v) {
        Log.e("register", "register");

        startUp.this.startActivity(new Intent(startUp.this, register.class));
    }

}

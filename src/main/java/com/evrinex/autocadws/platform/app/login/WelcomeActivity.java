/*
 * Entry screen with a login button and a create-account button. When a touch on either is
 * released, the portrait activity for that flow opens through the app manager. All labels are
 * localized and the logo layout is hidden. An optional "animation" extra set to SLIDE_UP slides
 * the buttons layout in, and Back sends the whole task to the background.
 */
package com.evrinex.autocadws.platform.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

public class WelcomeActivity extends ManagedActivity {
    /**
     * Value of the "animation" extra that makes doOnCreate slide up the buttons layout; any other
     * value leaves the layout unanimated.
     */
    public static final int SLIDE_UP = 1;

    private TextView _lblLogin;
    private TextView _lblFreeAndEasy;
    private TextView _lblCreateAccount;
    private TextView _lblWithAUser;
    private RelativeLayout _layoutAutodeskLogo;

    private View.OnTouchListener createAccountClickListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showCreateAccount();
            }
            // Returning false leaves the event unconsumed, so the view still handles the touch
            // normally after the ACTION_UP check.
            return false;
        }
    };

    private View.OnTouchListener loginClickListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showLogin();
            }
            return false;
        }
    };

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        _lblLogin = (TextView) findViewById(R.id.welcome_btnLogin);
        _lblFreeAndEasy = (TextView) findViewById(R.id.welcome_lblFreeAndEasy);
        _lblCreateAccount = (TextView) findViewById(R.id.welcome_btnCreateAccount);
        _lblWithAUser = (TextView) findViewById(R.id.welcome_lblWithAUser);
        _layoutAutodeskLogo = (RelativeLayout) findViewById(R.id.startup_autodeskLogo);

        // localize the strings
        _lblLogin.setText(AndroidPlatformServices.localize("login"));
        _lblFreeAndEasy.setText(AndroidPlatformServices.localize("freeAndEasy"));
        _lblCreateAccount.setText(AndroidPlatformServices.localize("createAccount"));
        _lblWithAUser.setText(AndroidPlatformServices.localize("loginWithAutocadWS"));
        _layoutAutodeskLogo.setVisibility(View.INVISIBLE);

        _lblLogin.setOnTouchListener(loginClickListener);
        _lblCreateAccount.setOnTouchListener(createAccountClickListener);

        if (getIntent().hasExtra("animation")) {
            // The extra is read back as a boxed Integer, so the caller must store it as an int;
            // any other type would fail the cast.
            int animate = (Integer) getIntent().getExtras().get("animation");

            switch (animate) {
            case SLIDE_UP:
                addLayoutAnimation(R.id.welcome_buttonsLayout, R.anim.slide_up_animation);
                break;
            }
        }
    }

    private void showCreateAccount() {
        Intent intent = new Intent(this, CreateAccountPortraitActivity.class);
        NAndroidAppManager.getInstance().startActivity(intent, true);
    }

    private void showLogin() {
        Intent intent = new Intent(this, LoginPortraitActivity.class);
        NAndroidAppManager.getInstance().startActivity(intent, true);
    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) only hides the task and keeps this activity alive, so Back never
        // returns to an earlier screen from here.
        moveTaskToBack(true);
    }
}

package com.evrinex.autocadws.view.activities;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.evrinex.autocadws.ui.RootActivity;

/**
 * The base of the older sign-in screens: once a sign-in succeeds, the app starts over at its
 * launcher, which opens the signed-in user's screen, and the sign-in screen closes.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected void onLoginSucceeded() {
        startActivity(new Intent(this, RootActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}

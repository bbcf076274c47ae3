package com.evrinex.autocadws.view.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrinex.autocadws.auth.AuthView;
import com.evrinex.autocadws.ui.RootActivity;
import com.evrinex.sdk.model.entities.UserEntity;
import com.evrinex.sdk.SdkManager;

/**
 * The base of the older sign-in screens: a screen that names its layout (getLayoutId) gets it as
 * its content; once a sign-in succeeds, the app starts over at its launcher, which opens the
 * signed-in user's screen, and the sign-in screen closes.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The sign-in's progress views, which the screen looks up in its layout. */
    protected ImageView shapeAnimationHolder;
    protected TextView standbyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
    }

    /** The screen's layout; 0 for a screen that sets its content itself. */
    protected int getLayoutId() {
        return 0;
    }

    /** A sign-in is under way: the screen keeps its orientation and shows its stand-by text. */
    public void showProgress() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        if (standbyText != null) {
            standbyText.setVisibility(View.VISIBLE);
        }
    }

    /** Whether the signed-in user's subscription is a trial. */
    protected boolean isTrialUser() {
        UserEntity user = SdkManager.getInstance().userInfo;
        return user != null && user.subscriptionsInfo != null && user.subscriptionsInfo.type != null
                && user.subscriptionsInfo.type.toLowerCase().contains("trial");
    }

    /** The sign-in form has closed: a sign-in screen reports the signed-in user, then the app goes on. */
    protected void openNextScreen() {
        if (this instanceof AuthView) {
            ((AuthView) this).trackSignInAnalytics();
        } else {
            finishSignIn();
        }
    }

    /** A sign-in succeeded; a screen with a sign-in form (AuthView) closes its form first. */
    public void onLoginSucceeded() {
        if (this instanceof AuthView) {
            ((AuthView) this).onSignupComplete();
        } else {
            finishSignIn();
        }
    }

    protected void finishSignIn() {
        startActivity(new Intent(this, RootActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}

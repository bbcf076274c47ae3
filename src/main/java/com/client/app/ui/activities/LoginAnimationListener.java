/*
 * Hides the web sign-in screen's loader when the animation this listener is attached to finishes;
 * the start and repeat callbacks do nothing.
 */
package com.client.app.ui.activities;

import android.view.View;
import android.view.animation.Animation;

import com.evrinex.autocadws.view.activities.WebLoginAccountActivity;

/** Once the sign-in page has slid away, its loader is hidden with it. */
public class LoginAnimationListener implements Animation.AnimationListener {

    private final WebLoginAccountActivity activity;

    public LoginAnimationListener(WebLoginAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also frees the loader's layout space. The activity's loaderView field is read
        // directly here, so it must be set before the animation ends.
        activity.loaderView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

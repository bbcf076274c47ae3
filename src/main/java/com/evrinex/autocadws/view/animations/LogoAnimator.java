package com.evrinex.autocadws.view.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

/**
 * The welcome screen's logo intro, in steps: each step's animation ends by calling the next step
 * (Callback), unless the screen has closed meanwhile. The first step shows the logo and its text
 * as it starts.
 */
public class LogoAnimator {

    public interface Callback {
        void onComplete();
    }

    private final Activity activity;

    public LogoAnimator(Activity activity) {
        this.activity = activity;
    }

    final void complete(Callback callback) {
        if (!activity.isFinishing()) {
            callback.onComplete();
        }
    }

    public static class AnimatorListenerAdapterWithOnAnimationEnd extends AnimatorListenerAdapter {
        private final LogoAnimator animator;
        private final Callback callback;

        public AnimatorListenerAdapterWithOnAnimationEnd(LogoAnimator animator, Callback callback) {
            this.animator = animator;
            this.callback = callback;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animator.complete(callback);
        }
    }

    public static class AnimatorListenerAdapterWithOnAnimationStart extends AnimatorListenerAdapterWithOnAnimationEnd {
        private final View logo;
        private final View logoText;

        public AnimatorListenerAdapterWithOnAnimationStart(LogoAnimator animator, View logo, View logoText, Callback callback) {
            super(animator, callback);
            this.logo = logo;
            this.logoText = logoText;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            logo.setVisibility(View.VISIBLE);
            logoText.setVisibility(View.VISIBLE);
        }
    }
}

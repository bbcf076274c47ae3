package com.evrinex.autocadws.view.fragments;

import android.animation.Animator;

/**
 * Fades the forgot-password button out over 200 ms and then back in over 200 ms (the fade-in
 * drops the listener, which the view's animator would otherwise keep and run again at its end).
 * The fragment's view must already be created when this runs.
 */
public final class ForgotPasswordPulse implements Runnable {

    final LoginFragment fragment;
    public ForgotPasswordPulse(LoginFragment loginFragment) {
        super();
        fragment = loginFragment;
    }

    @Override
    public final void run() {
        fragment.forgotPasswordButton.animate().setDuration(200).alpha(0.0F).setListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(final Animator animation) { }
            @Override
            public final void onAnimationRepeat(final Animator animation) { }
            @Override
            public final void onAnimationCancel(final Animator animation) { }
            @Override
            public final void onAnimationEnd(final Animator animation) {
                fragment.forgotPasswordButton.animate().setListener(null).setDuration(200).alpha(1.0F);
            }
        }).start();
    }
}

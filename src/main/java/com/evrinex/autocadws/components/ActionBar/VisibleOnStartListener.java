/*
 * Animator listener that makes the given ActionBar visible as an animation starts, so a bar left
 * GONE by hide reappears before it slides back down.
 */
package com.evrinex.autocadws.components.ActionBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibleOnStartListener extends AnimatorListenerAdapter {
    final ActionBar bar;

    public VisibleOnStartListener(ActionBar actionBar) {
        bar = actionBar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        bar.setVisibility(View.VISIBLE);
    }
}

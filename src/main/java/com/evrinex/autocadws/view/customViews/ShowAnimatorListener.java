/*
 * Makes the undo/redo panel VISIBLE as soon as an animation starts, so the panel can be seen
 * during the whole show animation and not just after it.
 */
package com.evrinex.autocadws.view.customViews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * This is the Show Animator Listener implementation.
 */
public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    final UndoRedoPanel panel;

    public ShowAnimatorListener(UndoRedoPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        panel.setVisibility(View.VISIBLE);
    }
}

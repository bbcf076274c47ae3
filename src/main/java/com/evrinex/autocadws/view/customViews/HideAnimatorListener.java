/*
 * Listens to an animator and sets the undo/redo panel's visibility to GONE once the animation
 * ends, so the hidden panel no longer takes layout space.
 */
package com.evrinex.autocadws.view.customViews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    final UndoRedoPanel panel;

    public HideAnimatorListener(UndoRedoPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        panel.setVisibility(View.GONE);
    }
}

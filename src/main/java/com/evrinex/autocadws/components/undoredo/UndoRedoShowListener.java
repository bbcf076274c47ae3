/*
 * Animator listener that makes the undo-redo view VISIBLE as soon as the show animation starts, so
 * the animation plays on a view that is already shown.
 */
package com.evrinex.autocadws.components.undoredo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class UndoRedoShowListener extends AnimatorListenerAdapter {
    final UndoRedo undoRedo;

    public UndoRedoShowListener(final UndoRedo undoRedo) {
        this.undoRedo = undoRedo;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        super.onAnimationStart(animation);
        undoRedo.setVisibility(View.VISIBLE);
    }
}

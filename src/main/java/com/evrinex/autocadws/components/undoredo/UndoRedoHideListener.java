/*
 * Animator listener that sets the whole undo-redo view to GONE only when the hide animation ends,
 * so the view stays on screen while the animation runs.
 */
package com.evrinex.autocadws.components.undoredo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class UndoRedoHideListener extends AnimatorListenerAdapter {
    final UndoRedo undoRedo;

    public UndoRedoHideListener(final UndoRedo undoRedo) {
        this.undoRedo = undoRedo;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        undoRedo.setVisibility(View.GONE);
    }
}

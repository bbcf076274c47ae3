/*
 * Completes the switch from the drawing toolbar to the editing toolbar when attached to the
 * drawing toolbar's slide. Its start hides the drawing category badge; its end resets the drawing
 * toolbar and hides it, then slides the editing toolbar in to offset 0 after 250 ms. It sets
 * drawingMode to false, mirroring the reverse flow in CadToolbar.showEditingToolbar.
 */
package com.evrinex.autocadws.view.customViews;

import android.animation.Animator;
import android.view.View;

import com.evrinex.autocadws.view.animations.AnimationUtils;

/**
 * This class handles the case when we have to show the editing toolbar.
 */
public final class ShowEditingToolbarListener implements Animator.AnimatorListener {

    /**
     * Toolbar class.
     */
    final CadToolbar toolbar;

    /**
     * Constructor.
     * @param toolbar Toolbar instance.
     */
    public ShowEditingToolbarListener(CadToolbar toolbar) {
        super();
        this.toolbar = toolbar;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        if (null != toolbar.drawingToolbar) {
            toolbar.drawingToolbar.setCategoryBadgeVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {}

    @Override
    public void onAnimationEnd(final Animator animation) {
        // The drawing toolbar is reset and made INVISIBLE before the editing toolbar starts
        // moving, so both are never shown together.
        toolbar.drawingToolbar.clearAnimation();
        toolbar.drawingToolbar.resetToolbars();
        toolbar.drawingToolbar.setVisibility(View.INVISIBLE);

        toolbar.editingToolbar.clearAnimation();
        AnimationUtils.slide(toolbar.editingToolbar, 250L, AnimationUtils.AnimationDirection.TOP, 0,
                new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(final Animator animation) {
                        if (null != toolbar.editingToolbar) {
                            toolbar.editingToolbar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(final Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        toolbar.editingToolbar.clearAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {}
                }
        );
        // Set right after the editing slide is scheduled, before it has run, just as
        // showEditingToolbar sets true early in the reverse direction.
        toolbar.drawingMode = false;

    }

    @Override
    public void onAnimationCancel(Animator animation) {}

}

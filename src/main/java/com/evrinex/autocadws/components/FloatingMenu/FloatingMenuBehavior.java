/*
 * Lifts a floating actions menu so it is not covered by a snackbar inside a coordinator layout.
 * The layout asks layoutDependsOn which views to track, and it tracks only snackbar views. It then
 * calls onDependentViewChanged whenever one of them moves, which recomputes the menu's vertical
 * translation from every visible snackbar that overlaps it. The last translation applied is kept
 * in translationOffset, so an unchanged result does no work.
 */
package com.evrinex.autocadws.components.FloatingMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.snackbar.Snackbar;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.List;

public class FloatingMenuBehavior extends CoordinatorLayout.Behavior<FloatingActionsMenu> {
    /**
     * Last translation applied to the menu, zero until a snackbar first overlaps it; compared
     * against each new result to skip redundant updates.
     */
    public float translationOffset;
    public FloatingMenuBehavior(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionsMenu child, View dependency) {
        return isSnackbarLayout(dependency);
    }
    public boolean isSnackbarLayout(View view) {
        return view instanceof Snackbar.SnackbarLayout;
    }

    @Override public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionsMenu child, View dependency) {
        return updateMenuTranslation(parent, child);
    }

    public boolean updateMenuTranslation(CoordinatorLayout parent, FloatingActionsMenu menu) {
        // Starts at zero so the menu returns to rest when nothing overlaps; it can only become
        // negative, which moves the menu up.
        float translationY = 0.0f;

        List<View> dependencies = parent.getDependencies(menu);
        for (int i = 0, z = dependencies.size(); i < z; i++) {
            View view = dependencies.get(i);

            if (!(view instanceof Snackbar.SnackbarLayout)) continue;

            boolean intersects = false;

            if (menu.getVisibility() == View.VISIBLE && view.getVisibility() == View.VISIBLE) {
                // Bounds of both views in the layout's coordinates
                intersects = parent.doViewsOverlap(menu, view);
            }
            if (intersects) {
                // Example: a snackbar 144 px tall with translationY 144 (still sliding in) gives
                // 0, and at translationY 0 it gives -144, so the menu rides the snackbar's top
                // edge; min keeps the largest lift among several snackbars.
                translationY = Math.min(translationY, view.getTranslationY() - view.getHeight());
            }
        }

        if (translationOffset == translationY) return false;

        float currentTranslation = menu.getTranslationY();
        // Jumps larger than about two thirds of the menu's height are animated, while small steps,
        // such as those during a snackbar's own slide, are applied directly so the menu tracks it
        // frame by frame.
        if (menu.isShown() && Math.abs(currentTranslation - translationY) > (menu.getHeight() * 0.667f)) {
            menu.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .translationY(translationY)
                    .start();
        } else {
            menu.setTranslationY(translationY);
        }

        translationOffset = translationY;
        // Returns false because only the translation changed, not the menu's laid-out bounds.
        return false;
    }

}

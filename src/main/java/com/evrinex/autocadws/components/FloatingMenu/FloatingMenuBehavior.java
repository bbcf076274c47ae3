package com.evrinex.autocadws.components.FloatingMenu;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.snackbar.Snackbar;

import i0.i.l.o;
import i0.p.a.a.b;

import java.util.List;

public class FloatingMenuBehavior extends CoordinatorLayout.c {
    public float translationOffset;
    public FloatingMenuBehavior(Context context, AttributeSet attributes) {
    }

    @Override
    public boolean d(CoordinatorLayout parent, View child, View dependency) {
        return isSnackbarLayout(dependency);
    }
    public boolean isSnackbarLayout(View view) {
        return view instanceof Snackbar.SnackbarLayout;
    }

    @Override public boolean g(CoordinatorLayout parent, View child, View dependency) {
        return updateMenuTranslation(parent, (FloatingActionsMenu) child);
    }

    public boolean updateMenuTranslation(CoordinatorLayout parent, FloatingActionsMenu menu) {
        float translationY = 0.0f;

        List<View> dependencies = parent.e(menu);
        for (int i = 0, z = dependencies.size(); i < z; i++) {
            View view = dependencies.get(i);

            if (!(view instanceof Snackbar.SnackbarLayout)) continue;

            boolean intersects = false;

            if (menu.getVisibility() == View.VISIBLE && view.getVisibility() == View.VISIBLE) {
                // Bounds of both views in the layout's coordinates; the rects are pooled and returned below
                final Rect menuRect = CoordinatorLayout.a();
                parent.d(menu, menu.getParent() != parent, menuRect);
                final Rect snackbarRect = CoordinatorLayout.a();
                parent.d(view, view.getParent() != parent, snackbarRect);
                try {
                    intersects = menuRect.left <= snackbarRect.right && menuRect.top <= snackbarRect.bottom
                            && menuRect.right >= snackbarRect.left && menuRect.bottom >= snackbarRect.top;
                } finally {
                    menuRect.setEmpty();
                    CoordinatorLayout.D.b(menuRect);
                    snackbarRect.setEmpty();
                    CoordinatorLayout.D.b(snackbarRect);
                }
            }
            if (intersects) {
                translationY = Math.min(translationY, o.z(view) - view.getHeight());
            }
        }

        if (translationOffset == translationY) return false;

        float currentTranslation = o.z(menu);
        if (menu.isShown() && Math.abs(currentTranslation - translationY) > (menu.getHeight() * 0.667f)) {
            menu.animate()
                    .setInterpolator(new b())
                    .translationY(translationY)
                    .start();
        } else {
            menu.setTranslationY(translationY);
        }

        translationOffset = translationY;
        return false;
    }

}

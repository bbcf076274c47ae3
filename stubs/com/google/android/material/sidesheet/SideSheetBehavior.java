// Stand-in for Material's SideSheetBehavior (Material 1.8+, whose resources don't link against
// API 29 here) with the library's shrunk member names the app calls: m is the parent's width,
// l the sheet's width, n its inner margin, o the sheet view and s sets the state.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public int m;
    public int l;
    public int n;
    public WeakReference<V> o;
    public int state = STATE_HIDDEN;

    /** Sets the state; a hidden sheet's view is made invisible, any other state shows it. */
    public void s(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        V view = o == null ? null : o.get();
        if (view != null) {
            view.setVisibility(newState == STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
        }
    }
}

/*
 * Runs as the ToolbarView callback after the previous actions toolbar has been hidden, and shows a
 * custom view in the actions toolbar. The toolbar carries the GPS title and hint strings. It
 * closes the category toolbar's tooltip, reuses or creates the actions toolbar, shows the hint,
 * sets the custom view, and fades that toolbar in.
 */
package com.evrinex.autocadws.view.customViews;

import android.view.View;

import com.evrinex.autocadws.R;

// Shows the custom view in the actions toolbar once the pending menu action has completed.
final class GpsToolbarAction implements ToolbarView.ToolbarCallback {
    final View customView;
    final boolean animated;
    final int titleRes;
    final int hintRes;
    final ToolbarView toolbar;

    GpsToolbarAction(ToolbarView toolbarView, View view) {
        this.toolbar = toolbarView;
        this.animated = true;
        this.customView = view;
        this.titleRes = R.string.ToolbarTitle_GPS;
        this.hintRes = R.string.GPSIntroHint;
    }

    public final void onComplete() {
        int duration;
        // The constructor always sets animated to true, so the fade here always lasts 150 ms.
        if (this.animated) {
            duration = 150;
        } else {
            duration = 0;
        }
        ToolbarView toolbarView = this.toolbar;
        View view = this.customView;
        int title = this.titleRes;
        int hint = this.hintRes;
        CategoryToolbar categoryToolbar = toolbarView.getCategoryToolbar();
        if (categoryToolbar != null) {
            categoryToolbar.hideTooltip(null, 0);
        }
        CategoryToolbar actionsToolbar = toolbarView.getActionsToolbar();
        if (actionsToolbar == null) {
            actionsToolbar = toolbarView.createToolbar("actionsToolbar");
        }
        // The value -1 marks a missing resource id, so the hint is shown only when both the title
        // id and the hint id are set.
        if ((title != -1) && (hint != -1)) {
            actionsToolbar.showHint(hint, title, true);
        }
        actionsToolbar.setVisibility(0);
        actionsToolbar.setCustomView(view);
        toolbarView.setVisibility(0);
        toolbarView.showToolbar("actionsToolbar", duration);
    }
}

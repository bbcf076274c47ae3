package com.evrinex.autocadws.view.customViews;

import android.content.Context;

/** The Modify category: a tap shows how to pick objects to modify; the editing tool bar follows a selection. */
public class ModifyMenuItem extends ToolbarItemView {
    public ModifyMenuItem(Context context) {
        super(context);
    }
}

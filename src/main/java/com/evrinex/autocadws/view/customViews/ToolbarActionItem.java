package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;

/**
 * A tool of the tool bar: a tap starts toolType and shows the tool's tip and hint. subMenu, when
 * set, is shown under the row while the tool is selected.
 */
public class ToolbarActionItem extends ToolbarBadgeItem {
    public ADToolConstants.ADToolTypes toolType;
    public View subMenu;
    public boolean collapsible;
    public boolean supportedInOfflineMode = true;
    public boolean stickyButton;
    int toolTipRes = -1;
    int hintRes = -1;

    public ToolbarActionItem(Context context) {
        super(context);
    }

    public void setActionIcon(int iconRes) {
        setIcon(ContextCompat.getDrawable(getContext(), iconRes));
    }

    public void setActionText(int titleRes) {
        setTitle(getContext().getString(titleRes));
    }

    /** The tool's panel, shown under the row while the tool is selected. */
    public void setAction(View action) {
        this.subMenu = action;
    }

    public void setIsSupportedInOfflineMode(boolean supported) {
        this.supportedInOfflineMode = supported;
    }

    /** A sticky tool stays on for another use once it has been used. */
    public void setIsStickeyButton(boolean sticky) {
        this.stickyButton = sticky;
    }

    /** A tool that stands in a tool bar's own row collapses the row to itself while it runs. */
    public void setIsCategory(boolean category) {
        this.collapsible = category;
    }

    public ToolbarActionItem setToolTip(int toolTipRes, int hintRes) {
        this.toolTipRes = toolTipRes;
        this.hintRes = hintRes;
        return this;
    }
}

package com.evrinex.autocadws.model;

import android.content.Context;
import android.view.View;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolTypes;
import com.evrinex.autocadws.view.customViews.ToolbarActionItem;

import java.util.ArrayList;
import java.util.List;

/** Makes the older editor's tool bar items: tools, categories of tools and the colour category. */
public final class ToolbarItemFactory {
    private ToolbarItemFactory() {
    }

    /** A tool of a category's row. */
    public static void addAction(Context context, ArrayList<View> list, ADToolTypes type, int icon, int title, int toolTip, int hint) {
        ToolbarActionItem item = new ToolbarActionItem(context);
        item.setActionIcon(icon);
        item.setActionText(title);
        item.toolType = type;
        item.setToolTip(toolTip, hint);
        list.add(item);
    }

    /**
     * A tool that stands in the editing tool bar's own row, on the background given; a category
     * one collapses the row to itself while it runs.
     */
    public static void addEditAction(Context context, ArrayList<View> list, ADToolTypes type, int background, int icon, int title,
                                     int toolTip, int hint, boolean sticky, boolean category) {
        ToolbarActionItem item = new ToolbarActionItem(context);
        item.setBackgroundResource(background);
        item.setActionIcon(icon);
        item.setActionText(title);
        item.toolType = type;
        item.setToolTip(toolTip, hint);
        item.setIsStickeyButton(sticky);
        item.setIsCategory(category);
        list.add(item);
    }

    /** A category that opens its tools; a disabled one stays in the row and takes no tap. */
    public static void addCategory(Context context, ArrayList<View> list, boolean enabled, int icon, int title,
                                   ArrayList<View> actions, String categoryType) {
        ToolbarInitializer.addDrawingToolBarItem(context, list, enabled, icon, title, actions, categoryType);
    }

    /** The colour category (ToolbarInitializer's): the by-layer colour then the colours given. */
    public static void addColorCategory(Context context, ArrayList<View> list, boolean enabled, List<Integer> colors, int activeColor,
                                        int background, int icon, String categoryType) {
        ToolbarInitializer.addToolbarColorMenuItem(context, list, enabled, colors, activeColor, background, icon, categoryType);
    }
}

package com.evrinex.autocadws.model;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolTypes;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.view.customViews.ColorItem;
import com.evrinex.autocadws.view.customViews.MenuIconItem;
import com.evrinex.autocadws.view.customViews.ToolbarActionItem;
import com.evrinex.autocadws.view.customViews.ToolbarItemView;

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
        item.collapsible = category;
        list.add(item);
    }

    /** A category that opens its tools; a disabled one stays in the row and takes no tap. */
    public static void addCategory(Context context, ArrayList<View> list, boolean enabled, int icon, int title,
                                   ArrayList<View> actions, String categoryType) {
        ToolbarItemView category = new ToolbarItemView(context);
        category.setMenuIcon(icon);
        category.setMenuText(title);
        category.setToolbarCategoryType(categoryType);
        category.setActionItemsList(actions);
        category.setEnabled(enabled);
        list.add(category);
    }

    /**
     * The colour category: the by-layer colour (-1) then the colours given, the one in use
     * selected; its icon (a layer list) shows the colour in use in its R.id.selected_color_rect
     * layer. A background of -1 keeps the item's own. Without colours nothing is added.
     */
    public static void addColorCategory(Context context, ArrayList<View> list, boolean enabled, List<Integer> colors, int activeColor,
                                        int background, int icon, String categoryType) {
        if (colors == null) {
            return;
        }
        ArrayList<View> swatches = new ArrayList<View>();
        swatches.add(new ColorItem(context, -1));
        for (Integer color : colors) {
            ColorItem swatch = new ColorItem(context, color);
            swatch.setSelected(color == activeColor);
            swatches.add(swatch);
        }
        LayerDrawable colorIcon = (LayerDrawable) ContextCompat.getDrawable(context, icon).mutate();
        ((GradientDrawable) colorIcon.findDrawableByLayerId(R.id.selected_color_rect)).setColor(activeColor);
        MenuIconItem item = new MenuIconItem(context);
        item.setMenuText(R.string.color);
        item.setMenuIcon(colorIcon);
        item.setActionItemsList(swatches);
        item.setToolbarCategoryType(categoryType);
        if (background != -1) {
            item.setBackgroundResource(background);
        }
        item.setEnabled(enabled);
        list.add(item);
    }
}

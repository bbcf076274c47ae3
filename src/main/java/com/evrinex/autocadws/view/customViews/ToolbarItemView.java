package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * A category of the tool bar: a tap opens its actions in the row above, or its panel (customView)
 * when it has one. categoryType names the category in the usage reports.
 */
public class ToolbarItemView extends ToolbarBadgeItem {
    public ArrayList<View> actionItems = new ArrayList<View>();
    public View customView;
    public String categoryType;

    public ToolbarItemView(Context context) {
        super(context);
    }

    public void setMenuIcon(int iconRes) {
        setIcon(ContextCompat.getDrawable(getContext(), iconRes));
    }

    public void setMenuText(int titleRes) {
        setTitle(getContext().getString(titleRes));
    }

    public void setMenuText(String title) {
        setTitle(title);
    }

    public void setToolbarCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setActionItemsList(ArrayList<View> actionItems) {
        this.actionItems = actionItems;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }
}

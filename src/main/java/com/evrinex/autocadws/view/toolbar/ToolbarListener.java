package com.evrinex.autocadws.view.toolbar;

import android.view.View;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocadws.view.customViews.CategoryToolbar;

import java.util.ArrayList;

/**
 * What a tool bar row hands on when its items are tapped: a category opens its actions, its colours
 * or its panel, an action starts its tool, a colour is chosen, a second tap closes the actions.
 */
public interface ToolbarListener {
    CategoryToolbar getActionsToolbar();

    void showItems(ArrayList<View> items, boolean animated);

    void showCustomView(View customView);

    void showModifyHint();

    void highlightSelected(ArrayList<View> children, boolean animated);

    void onToolAction(ADToolConstants.ADToolTypes tool, boolean keepToolbar, boolean hideToolbar);

    void onReset();

    void onValueChanged(Integer value, boolean fromPicker);

    void onDismiss();

    void hideActions(boolean manualHide);
}

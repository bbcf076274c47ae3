package com.evrinex.autocadws.view.toolbar;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;

/**
 * The tool bar's owner: it starts the tool chosen, tells the colour in use and takes the colour
 * chosen. The tool bars also tell it when they are cleared and when a panel is dismissed.
 */
public interface ToolbarEventsListener {
    void onToolSelected(ADToolConstants.ADToolTypes tool);

    void onCloseRequested();

    Integer getSelectedColor();

    void onColorSelected(int color);

    void onColorByLayerSelected();

    default void onToolbarsCleared() {
    }

    default void onDismiss() {
    }
}

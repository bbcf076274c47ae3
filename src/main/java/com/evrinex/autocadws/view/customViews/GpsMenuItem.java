package com.evrinex.autocadws.view.customViews;

import android.content.Context;

/** The GPS category: a tap shows its panel (the GPS tool bar) in place of a row of tools. */
public class GpsMenuItem extends ToolbarItemView {
    public String drawingAnalyticsIdentifier;

    public GpsMenuItem(Context context) {
        super(context);
    }

    public void setDrawingAnalyticsIdentifier(String identifier) {
        this.drawingAnalyticsIdentifier = identifier;
    }
}

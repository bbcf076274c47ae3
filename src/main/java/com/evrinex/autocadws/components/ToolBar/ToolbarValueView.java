/*
 * Vertical title-over-value pair, centered vertically, built from an inflated layout. setTitle and
 * setValue only write text into its two TextViews.
 */
package com.evrinex.autocadws.components.ToolBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;

public class ToolbarValueView extends LinearLayout {

    public TextView titleView;
    public TextView valueView;

    public ToolbarValueView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.old_design_toolbar_value_view, this);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(VERTICAL);

        titleView = (TextView) findViewById(R.id.itemTitle);
        valueView = (TextView) findViewById(R.id.itemValue);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The string is shown as given; any formatting or units come from the caller.
     */
    public void setValue(String value) {
        valueView.setText(value);
    }
}

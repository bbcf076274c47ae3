/*
 * Inflates a row with a title label and a value label, left-aligned and centred vertically. It
 * fills both labels from XML attributes, and the public setters can replace them later.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;

public class ToolbarValueRow extends RelativeLayout {

    private TextView titleView;
    private TextView valueView;

    public ToolbarValueRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.toolbar_value_row, this);
        this.titleView = ((TextView) findViewById(R.id.rowText));
        this.valueView = ((TextView) findViewById(R.id.rowValue));
        // Index 0 holds the title and index 1 the value. A missing attribute yields null, which is
        // passed straight to the setter. The recycle call sits in finally, so the array is
        // released even if a setter throws.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.toolbar_value_row_attrs, 0, 0);
        try {
            String title = attributes.getString(0);
            String value = attributes.getString(1);
            setTitle(title);
            setValue(value);
        } finally {
            attributes.recycle();
        }

    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

}

/*
 * A text view drawn on an oval background whose fill colour comes from the XML android:background
 * attribute, with its text centred.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

public class CircleTextView extends AppCompatTextView {

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ColorDrawable bgColor = null;

        int[] attrsArray = new int[] {
                android.R.attr.background
        };
        // The background attribute must be a plain colour, because the drawable read here is cast
        // to ColorDrawable.
        TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
        if (ta != null) {
            bgColor = (ColorDrawable) ta.getDrawable(0);
            ta.recycle();
        }

        GradientDrawable shape =  new GradientDrawable();
        // With no background attribute the fill is 0, which is fully transparent.
        shape.setColor(bgColor != null ? bgColor.getColor() : 0);
        shape.setShape(GradientDrawable.OVAL);

        setBackgroundDrawable(shape);
        setGravity(Gravity.CENTER);
    }

    /**
     * Recolours the existing oval instead of replacing the background, so the circle shape is
     * kept.
     */
    @Override
    public void setBackgroundColor(@ColorInt int bgColor) {
        ((GradientDrawable)getBackground()).setColor(bgColor);
    }
}

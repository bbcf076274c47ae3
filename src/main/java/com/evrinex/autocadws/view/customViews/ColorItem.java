package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** A colour of the colour category's row: a swatch; a tap makes it the colour in use. */
public class ColorItem extends View {
    public Integer color;

    public ColorItem(Context context, Integer color) {
        super(context);
        setClickable(true);
        this.color = color;
        setTag(String.valueOf(color));
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        setBackground(swatch);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMinimumWidth(size);
        setMinimumHeight(size);
    }
}

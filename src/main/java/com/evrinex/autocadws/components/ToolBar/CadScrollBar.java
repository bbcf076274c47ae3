/*
 * Horizontal scroll container whose only change is getSolidColor, returning the cDDDDDD color
 * resource, which Android uses as the solid background when drawing the fading scroll edges.
 */
package com.evrinex.autocadws.components.ToolBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.evrinex.autocadws.R;

public class CadScrollBar extends HorizontalScrollView {
    public CadScrollBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public int getSolidColor() {
        return getContext().getResources().getColor(R.color.cDDDDDD);
    }
}

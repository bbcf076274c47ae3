/*
 * Knob view drawn with the center-point drawable, which the base constructor applies as its
 * background when the view is created.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.evrinex.autocad360.cadviewer.R;

public class ADToolKnobAnchorView extends ADToolKnobBaseView
{
    public ADToolKnobAnchorView(Context context) {
        super(context);
    }

    @Override
    public Drawable getAnnotationBackground()
    {
        return getResources().getDrawable(R.drawable.editor_knob_center_point);
    }
}

/*
 * Knob view for rotate knobs, whose background is the rotate drawable applied during base
 * construction.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.evrinex.autocad360.cadviewer.R;

public class ADToolKnobRotateView extends ADToolKnobBaseView
{
    public ADToolKnobRotateView(Context context)
    {
        super(context);
    }

    @Override
    public Drawable getAnnotationBackground()
    {
        return getResources().getDrawable(R.drawable.editor_knob_rotate);
    }
}

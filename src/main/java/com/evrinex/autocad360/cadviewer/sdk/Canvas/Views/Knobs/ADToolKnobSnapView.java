/*
 * Knob view for snap knobs, drawn with the snap circle drawable that the base constructor sets as
 * its background.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.evrinex.autocad360.cadviewer.R;

public class ADToolKnobSnapView extends ADToolKnobBaseView
{
    public static final String TAG = ADToolKnobSnapView.class.getSimpleName();

    public ADToolKnobSnapView(Context context) {
        super(context);
    }

    @Override
    public Drawable getAnnotationBackground()
    {
        return getResources().getDrawable(R.drawable.snap_circle);
    }
}

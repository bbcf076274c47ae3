/*
 * Grip knob view whose blue square background is supplied to the base constructor; the factory
 * builds it for both grip knob types.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.evrinex.autocad360.cadviewer.R;

public class ADToolKnobGripView extends ADToolKnobBaseView
{
    public static final String TAG = ADToolKnobGripView.class.getSimpleName();

    public ADToolKnobGripView(Context context) {
        super(context);
    }

    @Override
    public Drawable getAnnotationBackground()
    {
        return getResources().getDrawable(R.drawable.editor_knob_blue_square);
    }
}

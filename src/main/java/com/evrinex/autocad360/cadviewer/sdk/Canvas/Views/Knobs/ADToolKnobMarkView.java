/*
 * Knob view drawn with the mark drawable, which the base constructor sets as its background; the
 * factory creates it for mark knobs.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.evrinex.autocad360.cadviewer.R;

public class ADToolKnobMarkView extends ADToolKnobBaseView
{
public static final String TAG = ADToolKnobMarkView.class.getSimpleName();

    public ADToolKnobMarkView(Context context)
    {
        super(context);
    }

    @Override
    public Drawable getAnnotationBackground()
    {
        return getResources().getDrawable(R.drawable.mark_knob);
    }

}

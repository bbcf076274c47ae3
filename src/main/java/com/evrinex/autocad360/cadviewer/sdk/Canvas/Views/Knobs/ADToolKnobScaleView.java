/*
 * Scale knob view that uses the same blue square drawable as the grip view, so the two look alike
 * on screen.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.evrinex.autocad360.cadviewer.R;

public class ADToolKnobScaleView extends ADToolKnobBaseView
{

    public ADToolKnobScaleView(Context context) {
        super(context);
    }

    @Override
    public Drawable getAnnotationBackground()
    {
       return getResources().getDrawable(R.drawable.editor_knob_blue_square);
    }

}

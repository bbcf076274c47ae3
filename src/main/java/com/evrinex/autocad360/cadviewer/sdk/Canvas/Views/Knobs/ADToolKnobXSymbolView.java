/*
 * Knob view for XSymbol knobs; its background is the handles-center-off drawable, applied by the
 * base constructor.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.evrinex.autocad360.cadviewer.R;

public class ADToolKnobXSymbolView extends ADToolKnobBaseView
{
    public static final String TAG = ADToolKnobXSymbolView.class.getSimpleName();

    public ADToolKnobXSymbolView(Context context) {
        super(context);
    }

    @Override
    public Drawable getAnnotationBackground()
    {
        return getResources().getDrawable(R.drawable.handles_center_off);
    }
}

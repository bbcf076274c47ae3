/*
 * A knob view with no children whose whole look is the adjustment knob drawable, set as its
 * background in setupKnobView.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.EditKnob;

import android.content.Context;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.BaseKnobView;

public class HandleKnob extends BaseKnobView {
    public HandleKnob(Context context, ADToolKnob knob) {
        super(context, knob);
    }

    @Override
    public void setupKnobView() {
        setBackgroundResource(R.drawable.adjustment_knob);
    }
}

/*
 * Scale knob view: setupKnobView, called from BaseKnobView's constructor, sets the scale_knob
 * drawable, and BaseKnobView applies placement, rotation and visibility.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

import android.content.Context;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;

/**
 * Scale Knob.
 */

public class ScaleKnob extends BaseKnobView {
    public ScaleKnob(Context context, ADToolKnob knobData) {
        super(context, knobData);
    }

	@Override
	public void setupKnobView() {
		this.setBackgroundResource(R.drawable.scale_knob);
	}
}

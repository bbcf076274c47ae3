/*
 * Grip knob view whose only work is choosing its image: setupKnobView, run from BaseKnobView's
 * constructor, sets the mark_knob drawable, the same one MarkKnob uses.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

import android.content.Context;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;

/**
 * Grip Knob, provides rendering for Grip.
 */
public class GripKnob extends BaseKnobView {
    public GripKnob(Context context, ADToolKnob knobData) {
        super(context, knobData);
    }

	@Override
	public void setupKnobView() {
	    this.setBackgroundResource(R.drawable.mark_knob);
	}
}

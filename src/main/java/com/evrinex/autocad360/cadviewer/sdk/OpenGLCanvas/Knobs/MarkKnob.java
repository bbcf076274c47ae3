/*
 * Mark knob view: setupKnobView, which BaseKnobView's constructor calls, sets the mark_knob
 * drawable as background, the same image GripKnob shows, while BaseKnobView handles position and
 * visibility.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

import android.content.Context;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;

/**
 * Mark Knob, provides rendering for Mark knob type
 */
public class MarkKnob extends BaseKnobView {
    public MarkKnob(Context context, ADToolKnob knobData) {
        super(context, knobData);
    }

	@Override
	public void setupKnobView() {
	    this.setBackgroundResource(R.drawable.mark_knob);
	}

}

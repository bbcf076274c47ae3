/*
 * Anchor knob view: setupKnobView, which BaseKnobView's constructor calls, sets the move_knob
 * drawable as background, and BaseKnobView handles placement and visibility.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

import android.content.Context;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;

/**
 * Anchor knob, provides rendering for Anchor knob type
 */

public class AnchorKnob extends BaseKnobView {

	public AnchorKnob(Context context, ADToolKnob knobData) {
		super(context, knobData);
	}

	@Override
	public void setupKnobView() {
		this.setBackgroundResource(R.drawable.move_knob);
	}

}

/*
 * Knob view for tracked knobs that sets no background for any sub type, so it shows nothing of its
 * own beyond what BaseKnobView sets up. KnobFactory returns no view for the tracked type and never
 * builds this class.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

import android.content.Context;
import android.util.Log;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;

/**
 * Tracked knob, for Tracked knob type
 */

public class TrackKnob extends BaseKnobView {
	public TrackKnob(Context context, ADToolKnob knobData) {
		super(context, knobData);
    }

	@Override
	public void setupKnobView() {
	    // The sub type comes from mKnobData, which BaseKnobView stores before calling
	    // setupKnobView.
	    Log.e("QWER", "TRACK SUB TYPE: " + mKnobData.knobSubType);
        // no background is set for any tracking sub type
        switch(this.mKnobData.knobSubType) {
            case ADToolKnobGripTypeTrackingDefault:
            {
                break;
            }
            case ADToolKnobGripTypeTrackingEndpoint:
            {
                break;
            }
            case ADToolKnobGripTypeTrackingMidPoint:
            {
                break;
            }
            case ADToolKnobGripTypeTrackingCenter:
            {
                break;
            }
            case ADToolKnobGripTypeTrackingQuadrant:
            {
                break;
            }
            case ADToolKnobGripTypeTrackingIntersection:
            {
                break;
            }
            default:
            {
                break;
            }
        
        }
	}

}

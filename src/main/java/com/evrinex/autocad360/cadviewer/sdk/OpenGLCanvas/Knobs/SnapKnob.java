/*
 * Snap knob view whose image is picked from the knob's sub type when BaseKnobView's constructor
 * calls setupKnobView. Every listed snap sub type, and any other value through default, sets the
 * same snap_knob drawable, so the shown image never varies with the sub type.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

import android.content.Context;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;

/**
 * Snap knob, provides rendering for Snap knob type
 */

public class SnapKnob extends BaseKnobView {
    public SnapKnob(Context context, ADToolKnob knobData) {
        super(context, knobData);
}

    @Override
    public void setupKnobView() {
        // mKnobData is assigned by BaseKnobView's constructor before it calls setupKnobView, so
        // the sub type can be read here even though this class's constructor body has not run yet.
        switch(this.mKnobData.knobSubType) {
            case ADToolKnobGripTypeSnapCenter:
            {
                this.setBackgroundResource(R.drawable.snap_knob);
                break;
            }
            case ADToolKnobGripTypeSnapEndpoint:
            {
                this.setBackgroundResource(R.drawable.snap_knob);
                break;
            }
            case ADToolKnobGripTypeSnapMidPoint:
            {
                this.setBackgroundResource(R.drawable.snap_knob);
                break;
            }
            case ADToolKnobGripTypeSnapQuadrant:
            {
                this.setBackgroundResource(R.drawable.snap_knob);
                break;
            }
            case ADToolKnobGripTypeSnapIntersection:
            {
                this.setBackgroundResource(R.drawable.snap_knob);
                break;
            }
            case ADToolKnobGripTypeSnapPerpendicular:
            {
                this.setBackgroundResource(R.drawable.snap_knob);
                break;
            }
            default:
            {
                this.setBackgroundResource(R.drawable.snap_knob);
                break;
            }

        }
    }

}

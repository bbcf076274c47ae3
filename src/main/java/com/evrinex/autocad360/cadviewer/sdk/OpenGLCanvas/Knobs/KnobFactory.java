/*
 * Maps a knob's type to the view class that shows it, so callers can build one knob view per
 * ADToolKnob without knowing the concrete classes. Each new view starts invisible and is only
 * placed later through setKnobData, once it has been laid out, as BaseKnobView requires.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

import android.content.Context;
import android.util.Log;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.EditKnob.EditKnob;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.EditKnob.HandleKnob;

public class KnobFactory {
	public static final String TAG = KnobFactory.class.getSimpleName();
	/**
	 * Given a knob's data and its context we'll return the right knob View
	 */
	public static BaseKnobView getKnob (ADToolKnob knobData, Context context) {
		// Stays null for tracked knobs and for any type not listed, so callers must check the
		// result before adding it to a layout.
		BaseKnobView knobView = null;
		
		switch (knobData.knobType) {
		
        		case ADToolKnobTypeMark:
        		{
        			knobView = new MarkKnob(context, knobData);
        			break;
        		}
        		case ADTooLKnobTypeScale:
        		{
        			knobView = new ScaleKnob(context, knobData);
        			break;
        		}
        		case ADTooLKnobTypeRotate:
        		{
        			knobView = new RotateKnob(context, knobData);
        			break;
        		}
        		case ADToolKnobTypeAnchor:
        		{
        			knobView = new AnchorKnob(context, knobData);
        			break;
        		}
        		case ADToolKnobTypeSnap:
        		{
        			knobView = new SnapKnob(context, knobData);
        			break;
        		}
        		case ADToolKnobTypeAccurateEdit:
        		{
        		    knobView = new EditKnob(context, knobData);
        		    break;
        		}
        		case ADToolKnobTypeGrip: {
        		    knobView = new GripKnob(context, knobData);
        		    break;
        		}
        		// Aligned dimension grips get HandleKnob from the EditKnob package, not GripKnob.
        		case ADToolKnobTypeAlignedDimensionGrip:
                {
                    knobView = new HandleKnob(context, knobData);
                    break;
                }
        		case ADToolKnobTypeXSymbol:
        		{
                    knobView = new XSymbolKnob(context, knobData);
                    break;
        		}
        		case ADToolKnobTypeEditText:
        		{
        		    knobView = new TextKnob(context, knobData);
        		    break;
        		}
        		case ADToolKnobTypeTracked:
        		{
        		    // tracked knobs get no view
        		    break;
        		}
        		// Unknown types are logged and yield null rather than an exception, so a knob type
        		// added on the native side simply shows no view here.
        		default:
        		{
        			Log.e(TAG,"Knob type" + knobData.knobType + "not identified.");
        			break;
        		}
		
		}
		return knobView;
	}
}

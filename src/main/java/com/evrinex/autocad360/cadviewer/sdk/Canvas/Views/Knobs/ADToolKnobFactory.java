/*
 * Maps a knob type to a new knob view for the given context, building a fresh view on each call.
 * Both grip types share ADToolKnobGripView. A null type, or one with no case here, is logged and
 * yields null, so callers must check the result.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs;

import android.content.Context;

import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs.EditKnob.ADToolKnobEditView;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.sdk.Printer.Printer;

public class ADToolKnobFactory
{
    public static final String TAG = ADToolKnobFactory.class.getSimpleName();

    public static ADToolKnobBaseView getKnobViewByType(ADToolConstants.ADToolKnobTypes knobType, Context context)
    {
        ADToolKnobBaseView view = null;
        if (knobType != null)
        {
            switch (knobType)
            {
                case ADTooLKnobTypeScale:
                    view = new ADToolKnobScaleView(context);
                    break;
                case ADTooLKnobTypeRotate:
                    view = new ADToolKnobRotateView(context);
                    break;
                case ADToolKnobTypeAnchor:
                    view = new ADToolKnobAnchorView(context);
                    break;
                case ADToolKnobTypeSnap:
                    view = new ADToolKnobSnapView(context);
                    break;
                case ADToolKnobTypeGrip:
                    view = new ADToolKnobGripView(context);
                    break;
                case ADToolKnobTypeAccurateEdit:
                    view = new ADToolKnobEditView(context);
                    break;
                case ADToolKnobTypeAlignedDimensionGrip:
                    // Aligned-dimension grips reuse the plain grip view, so the two look the same
                    // on screen.
                    view = new ADToolKnobGripView(context);
                    break;
                case ADToolKnobTypeMark:
                    view = new ADToolKnobMarkView(context);
                    break;
                case ADToolKnobTypeXSymbol:
                    view = new ADToolKnobXSymbolView(context);
                    break;
                case ADToolKnobTypeEditText:
                    view = new ADToolKnobTextEditor(context);
                    break;
                // Types without a case fall through to here, and the view stays null.
                default:
                    Printer.d(TAG + ": Knob type" + knobType + "not identified.");
            }
        }
        else
        {
            Printer.d(TAG + ": Knob type is null.");
        }
        return view;
    }

}

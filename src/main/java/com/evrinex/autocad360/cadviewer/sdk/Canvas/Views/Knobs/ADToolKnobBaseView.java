/*
 * Base for knob views that places each knob from its knob data. Selection state, rotation and
 * location are copied from the data, and the knob is centered on that location.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs;

import android.content.Context;

import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AnnotationsLayer.ADBaseAnnotationView;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;

public abstract class ADToolKnobBaseView extends ADBaseAnnotationView
{
    public static final String TAG = ADToolKnobBaseView.class.getSimpleName();

    public ADToolKnob _knobData;

    public ADToolKnobBaseView(Context context) {
        super(context);
    }

    public ADToolKnob getKnobData()
    {
        return _knobData;
    }

    public void setKnobData(ADToolKnob knobData)
    {
        _knobData = knobData;
        setSelected(_knobData.isSelected);
        // Radians are converted to degrees, and the view rotates about its pivot, which defaults
        // to its center; knobData must not be null.
        this.setRotation((float)Math.toDegrees(_knobData.knobRotateAngleInRadians));

        _positionMatrix.reset();

        setAnnotationLocation(_knobData.location, ADBaseAnnotationView.AnnotationViewLocationType.CENTER);
    }

}

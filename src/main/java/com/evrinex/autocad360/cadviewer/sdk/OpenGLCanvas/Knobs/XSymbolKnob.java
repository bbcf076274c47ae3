/*
 * A knob view drawn only by the x_symbol_knob background, which setupKnobView sets, with no
 * children or added behaviour.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

import android.content.Context;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;

public class XSymbolKnob extends BaseKnobView {

    public XSymbolKnob(Context context, ADToolKnob knob) {
        super(context, knob);
    }

    @Override
    public void setupKnobView() {
        setBackgroundResource(R.drawable.x_symbol_knob);
    }
}

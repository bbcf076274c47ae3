package com.evrinex.autocadws.view.customViews;

import android.content.Context;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolTypes;
import com.evrinex.autocadws.components.ToolBar.ToolbarMeasureView;
import com.lanvavex.core.Editing.Tools.ADToolConstants;

/** A measure tool's panel under the tool bar: the measure view set up for the tool's values. */
public class MeasureAction extends ToolbarMeasureView {
    public MeasureAction(Context context, ADToolTypes tool) {
        super(context, null);
        setup(ADToolConstants.ADToolTypes.valueOf(tool.name()));
    }
}

/*
 * Base toolbar for the measurement tools. It inflates toolbar_measure into this layout, giving
 * subclasses left and right icon and text slots to fill, and wires the approve button to end the
 * current tool.
 */
package com.evrinex.autocadws.platform.app.drawing.measure;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;

public class MeasureView extends LinearLayout
{
    
    public MeasureView(final Context _context)
    {
            super(_context);
            
            LayoutInflater inflater = (LayoutInflater)  _context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.toolbar_measure, this);
            
            ImageButton b_meas_ok = (ImageButton) findViewById(R.id.measureApproveButton);
            b_meas_ok.setOnClickListener(new OnClickListener()
            {
        		@Override
				public void onClick(View v)
        		{
					// The constructor's context must be a DrawingActivity; any other context makes
					// this cast throw when the button is pressed.
					DrawingActivity da = (DrawingActivity)_context;
					da.finishCurrentTool();
				}
            });
    }

}

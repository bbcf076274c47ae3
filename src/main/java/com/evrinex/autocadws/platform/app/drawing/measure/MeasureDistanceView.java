/*
 * Uses both slots of the shared measure toolbar, with distance on the left and angle on the right,
 * and sets an icon for each.
 */
package com.evrinex.autocadws.platform.app.drawing.measure;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.evrinex.autocadws.R;

public class MeasureDistanceView extends MeasureView
{
    private EditText _txtDistance;
    private EditText _txtAngle;
    
    public MeasureDistanceView(Context _context)
    {
            super(_context);
            
            _txtDistance = (EditText)findViewById(R.id.txtMeasureLeft);
            _txtAngle = (EditText)findViewById(R.id.txtMeasureRight);
            
            ImageView _Image1 = (ImageView) findViewById(R.id.imgMeasureLeft);
            _Image1.setImageResource(R.drawable.toolbar_measure_distance_icon);
            
            ImageView _Image2 = (ImageView) findViewById(R.id.imgMeasureRight);
            _Image2.setImageResource(R.drawable.toolbar_measure_angle_icon);
    }
    
    @Override
	public void clearFocus()
    {
		// Clears focus from both text fields rather than from the layout itself.
		_txtDistance.clearFocus();
		_txtAngle.clearFocus();
	}
	
	public void setDistance(String _dist)
	{
		// Shown as given, with no unit added.
		_txtDistance.setText(_dist);
	}
	
	public void setAngle(String _ang)
	{
		// Appends a degree sign, so "30.5" shows as 30.5°, unlike setDistance.
		_txtAngle.setText(_ang +"\u00b0");
	}
}

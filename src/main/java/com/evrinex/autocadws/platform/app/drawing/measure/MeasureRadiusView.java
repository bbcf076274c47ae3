/*
 * Uses both slots of the shared measure toolbar, with radius on the left and circle perimeter on
 * the right, each with its own icon. Both setters show the text exactly as given.
 */
package com.evrinex.autocadws.platform.app.drawing.measure;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.evrinex.autocadws.R;

public class MeasureRadiusView extends MeasureView
{
    private EditText _txtRadius;
    private EditText _txtPerimeter;
    
    public MeasureRadiusView(Context _context)
    {
            super(_context);
            
            _txtRadius = (EditText)findViewById(R.id.txtMeasureLeft);
            _txtPerimeter = (EditText)findViewById(R.id.txtMeasureRight);
            
            // The local names run opposite to the slots: this one is the left icon.
            ImageView _Image2 = (ImageView) findViewById(R.id.imgMeasureLeft);
            _Image2.setImageResource(R.drawable.toolbar_measure_radius_icon);
            
            ImageView _Image1 = (ImageView) findViewById(R.id.imgMeasureRight);
            _Image1.setImageResource(R.drawable.toolbar_measure_circle_perimeter_icon);
    }
	
    @Override
	public void clearFocus()
    {
		// Clears focus from both text fields rather than from the layout itself.
		_txtRadius.clearFocus();
		_txtPerimeter.clearFocus();
	}
    
	public void setRadius(String _rad)
	{
		_txtRadius.setText(_rad);
	}
	
	public void setPerimeter(String _perim)
	{
		_txtPerimeter.setText(_perim);
	}
}

/*
 * Uses both slots of the shared measure toolbar, with area on the left and perimeter on the right,
 * each with its own icon. The setters pass the text through unchanged, so any units must already
 * be in it.
 */
package com.evrinex.autocadws.platform.app.drawing.measure;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.evrinex.autocadws.R;

public class MeasureAreaView extends MeasureView
{
    private EditText _txtArea;
    private EditText _txtPerimeter;
    
    public MeasureAreaView(Context _context)
    {
            super(_context);
            
            _txtArea = (EditText)findViewById(R.id.txtMeasureLeft);
            _txtPerimeter = (EditText)findViewById(R.id.txtMeasureRight);
            
            ImageView _Image1 = (ImageView) findViewById(R.id.imgMeasureLeft);
            _Image1.setImageResource(R.drawable.toolbar_measure_area_icon);
            
            ImageView _Image2 = (ImageView) findViewById(R.id.imgMeasureRight);
            _Image2.setImageResource(R.drawable.toolbar_measure_perimeter_icon);
    }
	
    @Override
	public void clearFocus()
    {
		// Overrides the layout's own clearFocus to clear focus from both text fields.
		_txtPerimeter.clearFocus();
		_txtArea.clearFocus();
	}
    
	public void setArea(String _area)
	{
		_txtArea.setText(_area);
	}
	
	public void setPerimeter(String _perim)
	{
		_txtPerimeter.setText(_perim);
	}
}

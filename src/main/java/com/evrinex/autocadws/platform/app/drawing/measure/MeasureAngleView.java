/*
 * Narrows the shared measure toolbar to its left slot for showing an angle. The right icon and
 * text field are detached from their parents, and the left icon is swapped for the angle icon.
 * setAngle and clearFocus both act only on the left field.
 */
package com.evrinex.autocadws.platform.app.drawing.measure;

import android.content.Context;
import android.view.ViewManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.evrinex.autocadws.R;

public class MeasureAngleView extends MeasureView
{
    private EditText _txtRadius;
    
    public MeasureAngleView(Context _context)
    {
            super(_context);
            
            _txtRadius = (EditText)findViewById(R.id.txtMeasureLeft);
            
            ImageView _Image2 = (ImageView) findViewById(R.id.imgMeasureRight);
            ((ViewManager) _Image2.getParent()).removeView(_Image2);
            
            EditText _Text2 = (EditText) findViewById(R.id.txtMeasureRight);
            ((ViewManager) _Text2.getParent()).removeView(_Text2);
            
            ImageView _Image1 = (ImageView) findViewById(R.id.imgMeasureLeft);
            _Image1.setImageResource(R.drawable.toolbar_measure_angle_icon);
    }
    
    public void setAngle(String _ang)
    {
    	// Appends a degree sign, so "45" displays as 45°.
    	_txtRadius.setText(_ang +"\u00b0");
    }
    
    @Override
    public void clearFocus()
    {
    	_txtRadius.clearFocus();
    }
}

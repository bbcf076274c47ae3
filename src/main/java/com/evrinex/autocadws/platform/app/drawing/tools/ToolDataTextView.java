/*
 * Draws the text of a ToolData value centred on the data's centre point and laid along the data's
 * angle. A scale and offset, anchored at the bottom of the screen in the same way as the selection
 * bounds, move the point to screen space. setToolData clears any earlier transformation, so
 * setTransformation has to be called after it for a view that is panned or zoomed. onDraw needs
 * data set first, because a null _data throws.
 */
package com.evrinex.autocadws.platform.app.drawing.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.util.TypedValue;
import android.view.View;

import com.evrinex.autocadws.platform.entries.ToolData;

public class ToolDataTextView extends View 
{
	private static final int HINT_ORANGE = Color.argb(0xFF, 0xEE, 0xB7, 0x01);
	private static final float TEXT_SIZE_DIP = 20f;
	private static final float TEXT_OFFSET_DIP = 8f;
	
	private final float _textSize;
	private final float _textOffset;
	private ToolData _data;
	private Paint _paint;
	private float _scaleX;
	private float _dx;
	private float _dy;
	private int _screenHeight;
	
	public ToolDataTextView(Context context) 
	{
		super(context);	 
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Turns dip into pixels, so at a density of 2 the text is 40 px and the offset 16 px.
		_textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_DIP, dm);
		_textOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TEXT_OFFSET_DIP, dm);

		// create the paint object
		_paint = new Paint();
		_paint.setColor(HINT_ORANGE);
		_paint.setTextSize(_textSize);
		Typeface tf = Typeface.create("Helvetica", Typeface.BOLD);
		_paint.setTypeface(tf);
		_paint.setAntiAlias(true); // smooth the text
		_paint.setTextAlign(Paint.Align.CENTER);
		_paint.setShadowLayer(1f, 0f, 1f, 0xd8000000);

        resetTransformation();
	}

    private void resetTransformation()
    {
        // With scale 1 and zero offsets, the mapping in onDraw leaves the point unchanged whatever
        // the screen height.
        setTransformation(1.0f, 0.0f, 0.0f, 0);
    }
	
	public void setTransformation(float scaleX, float dx, float dy, int screenHeight) 
    {
	    _scaleX = scaleX;
        _dx = dx;
        _dy = dy;
        _screenHeight = screenHeight;
    }

    public void setToolData(ToolData data)
	{
		_data = data;
		resetTransformation();
	}
	
	public ToolData getToolData()
	{
		return _data;
	}

	protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			String val = _data.getVal();
			// type 2 is an angle value
			if (_data.getToolDataType() == 2)
			{
				val += "°";
			}
			
			float cx = _data.getCenterPoint().x;
			float cy = _data.getCenterPoint().y;
			
			float w = _paint.measureText(val);

			cx = cx * _scaleX + _dx;
			// With scale 2, screen height 800, y 700 and no offset: 800 * (1 - 2) + 700 * 2 = 600.
			cy = _screenHeight * (1 - _scaleX) + cy * _scaleX + _dy;
						
			float angle = (float)_data.getAngle();
			// Half the text width is projected along the angle in radians, so the path runs
			// through the centre and is exactly as long as the text.
			float dx = w * FloatMath.cos(angle)/2.0f;
			float dy = w * FloatMath.sin(angle)/2.0f;
			
			// The path is flipped so it always runs left to right and the text never reads upside
			// down. At an angle of π, cos is -1, so dx = -w/2 is flipped to w/2.
			if (dx < 0) { dx = -dx; dy = -dy; }
			
			Path path = new Path();
			path.moveTo(cx - dx, cy - dy);
			path.lineTo(cx + dx, cy + dy);
			
			try 
			{
				// Type 2 values sit at +_textOffset from the path and other types at -_textOffset,
				// so the two sit on opposite sides of it.
				if (_data.getToolDataType() == 2)
				{
					canvas.drawTextOnPath(val, path, 0, _textOffset, _paint);
				}
				else 
				{
					canvas.drawTextOnPath(val, path, 0, -_textOffset, _paint);
				}
			}
			catch (java.lang.UnsupportedOperationException op)
			{
				
			}
	}
}

/*
 * An ImageView that keeps a position, a size and an image file name. The values are only stored
 * and returned by its accessors and are not applied to the view's layout or drawing.
 */
package com.evrinex.autocadws.platform.app.drawing.tools;

import android.content.Context;
import android.widget.ImageView;

public class ToolImageView extends ImageView
{
    private double _top;
	private double _left;
    private double _width;
    private double _height;
	private String _imageFileName;

    /**
     * Left and top are set to 0, width and height stay at their default of 0, and the file name
     * stays null.
     */
    public ToolImageView(Context context)
    {
        super(context);
		_left = 0.0;
		_top = 0.0;
    }

    /**
     * All four values are stored as given, without checks on sign or range.
     */
    public ToolImageView(Context context, final double left, final double top, final double width, final double height)
    {
        super(context);

        _left = left;
        _top = top;
        _width = width ;
        _height = height;
    }

    public double getImageLeft() 
    {
    	return _left;
    }
    
    public double getImageTop() 
    {
    	return _top;
    }
    
	public void setImageLeft(double left) 
	{
		this._left = left;
	}

	public void setImageTop(double top) 
	{
		this._top = top;
	}
	
	public void setImageFileName(String imageFileName)
	{
	    _imageFileName = imageFileName;
	}
	
	public double getImageWidth() 
	{
        return _width;
    }

    public double getImageHeight()
	{
        return _height;
    }
    
    public void setImageWidth(double width)
    {
        _width = width;
    }

    public void setImageHeight(double height)
    {
        _height = height;
    }

    public String getImageFileName()
	{
	    return _imageFileName;
	}
}

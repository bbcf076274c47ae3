/*
 * Shows an attached image as a matrix-scaled ImageView, placed on the canvas through layout
 * margins. setImageData stores the image data, loads its bitmap, applies its opacity and resets
 * the accumulated pan/zoom matrix. transform and scale post onto that matrix. Every one of these
 * calls ends in updateImagePosition, which turns the matrix into a view size, margins and an image
 * matrix. setImageData must run before transform or scale, because updateImagePosition reads the
 * bitmap and image data it stores.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrinex.autocad360.cadviewer.platform.services.graphics.AndroidGraphicsServices;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolImage;

public class ADAttachImageView extends ImageView 
{
    public static final String TAG = ADAttachImageView.class.getSimpleName();

	protected ADToolImage _imageData;
	
	private Matrix _knobMatrix = new Matrix();
	private float[] _matrixValues = new float[9];
	private Bitmap _currBitmap;
	private double _width, _height;
	
	public ADAttachImageView(Context context)
	{
		super(context);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	public ADToolImage getImageData() 
	{
		return _imageData;
	}
	
	public void setImageData(ADToolImage imageData)
	{
		_imageData = imageData;
		
		// Size in image units comes from the stored bounds; after the reset below the matrix scale
		// is 1, so the view starts at exactly this size.
		_width = (imageData.getRight() - imageData.getLeft());
		_height = (imageData.getBottom() - imageData.getTop());
		
		_currBitmap = AndroidGraphicsServices.getImage(imageData.getImageFile());
		setAlpha(imageData.getOpacity());
		setImageBitmap(_currBitmap);
		
		_knobMatrix.reset();
		updateImagePosition();
	}

	public void transform(float transX, float transY)
	{
		_knobMatrix.postTranslate(transX, transY);
		updateImagePosition();
	}
	
	public void scale(float scale, float originX, float originY)
	{
		_knobMatrix.postScale(scale, scale, originX, originY);
		updateImagePosition();
	}
	
	private void updateImagePosition()
	{
		// get the values from the matrix
        _knobMatrix.getValues(_matrixValues);

        // determine the scale of the matrix
        float scale = _matrixValues[Matrix.MSCALE_X];

        // extract the transformation offset
        float transX = _matrixValues[Matrix.MTRANS_X], transY = _matrixValues[Matrix.MTRANS_Y];
        
        float availableWidth = (float)_width * scale;
        // Maps bitmap pixels onto the view width, e.g. _width 200 at zoom 1.5 gives 300, and a
        // 600-pixel-wide bitmap gets factor 0.5; the same factor is used for height, keeping the
        // bitmap's aspect ratio.
        float scaleFactor = availableWidth / _currBitmap.getWidth();
        
        Matrix currMx = new Matrix();
        currMx.postScale(scaleFactor, scaleFactor);
        setImageMatrix(currMx);
        
        // update the placement and size of the image view on the canvas
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(_width * scale), 
				(int)(_height * scale));
		// The left margin is the pan offset plus the zoomed image left, e.g. transX 5, left 10,
		// scale 2 gives 25.
		layoutParams.setMargins((int)(transX + _imageData.getLeft() * scale), (int)(transY + _imageData.getTop() * scale), 0, 0);
	
		setLayoutParams(layoutParams);
	}
}

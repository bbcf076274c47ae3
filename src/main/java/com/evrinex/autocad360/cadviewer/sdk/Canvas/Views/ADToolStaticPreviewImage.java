/*
 * Static layer of the tool preview: whether it reloads, whether it draws and how its bitmap is
 * generated are all decided by the provider's static-preview methods, and its placement matrix is
 * copied from the provider's static preview matrix into the inherited position matrix on every
 * request.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ADToolStaticPreviewImage extends ADToolPreviewImage 
{


	public ADToolStaticPreviewImage(Context context, int viewportWidth,	int viewportHeight)
	{
		super(context, viewportWidth, viewportHeight);
	}

	@Override
	public boolean shouldReload()
	{		
		return _previewProvider.shouldReloadStaticPreviewImage();
	}

	@Override
	public boolean shouldDraw()
	{
		return _previewProvider.shouldDrawStaticPreview();
	}

	@Override
	public void generateImage(Bitmap targetBitmap)
	{
		_previewProvider.generateStaticPreviewImage(targetBitmap);
	}

	@Override
	public Matrix getTransformationMatrix()
	{
		_positionMatrix.set(_previewProvider.getStaticPreviewMatrix());
		
		return _positionMatrix;
	}
	
}

/*
 * Shows a tool's preview bitmap as a matrix-positioned ImageView. redraw is the entry point: it
 * resets the position matrix and then either hides the view, or reloads the image if needed and
 * applies getTransformationMatrix. A reload clears the fixed-size bitmap, lets generateImage paint
 * into it and shows it. Subclasses override shouldReload, shouldDraw, generateImage and
 * getTransformationMatrix; transform and scale post pan/zoom onto the same matrix between redraws.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolPreviewProvider;

public class ADToolPreviewImage extends ImageView
{
    /**
     * Set only by show and cleared only by hide.
     */
    protected boolean isImageLoaded = false;
    public Matrix _positionMatrix;
    protected ADToolPreviewProvider _previewProvider;
    private Bitmap _imageBitmap;


    public ADToolPreviewImage(Context context, int width, int height)
    {
        super(context);
        _positionMatrix = new Matrix();
        // Allocated once and reused by every reload; after recycleImageBitmap it is null and
        // reloadImage does nothing.
        _imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

    }

    public void show()
    {
        setVisibility(View.VISIBLE);
        isImageLoaded = true;
    }

    public void hide()
    {
        setVisibility(View.GONE);
        isImageLoaded = false;
    }

    public boolean isImageLoaded()
    {
        return isImageLoaded;
    }

    protected void reloadImage()
    {
        if (_imageBitmap != null)
        {
            //erase the preview bitmap
            _imageBitmap.eraseColor(Color.TRANSPARENT);
            //generate the new preview
            generateImage(_imageBitmap);
            //set the bitmap on the ImageView
            setImageBitmap(_imageBitmap);
            //set ImageView scale type to MATRIX
            setScaleType(ScaleType.MATRIX);
            //set visible
            show();
        }
    }

    public void recycleImageBitmap()
    {
        if (_imageBitmap != null)
        {
            _imageBitmap.recycle();
            _imageBitmap = null;
        }
    }

    public void redraw()
    {
        // Any pan/zoom from transform or scale is discarded here, so in the base class the image
        // is drawn at identity after each redraw.
        _positionMatrix.reset();
        // With the base hooks, shouldReload returns isImageLoaded, so shouldReload() ||
        // !isImageLoaded() is true in both cases and every redraw regenerates the bitmap.
        if (shouldDraw())
        {
            //reload the preview if required
            if (shouldReload() || !isImageLoaded())
                reloadImage();
            //take the matrix from the concrete class
            setImageMatrix(getTransformationMatrix());
        }
        else
        {
            // hide also clears isImageLoaded, which forces a reload on the next drawn redraw.
            hide();
        }
    }

    public void setToolPreviewProvider(ADToolPreviewProvider previewProvider)
    {
        _previewProvider = previewProvider;
    }

    /***** overrides *****/
    public boolean shouldReload()
    {
        return isImageLoaded;
    }

    public boolean shouldDraw()
    {
        return true;
    }

    public void generateImage(Bitmap canvasBitmap)
    {
        // Throws if no provider has been set.
        _previewProvider.drawToolPreview(canvasBitmap);
    }

    public Matrix getTransformationMatrix()
    {
        return _positionMatrix;
    }

    public void transform(float transX, float transY)
    {
        _positionMatrix.postTranslate(transX, transY);
        // Pushes the whole accumulated matrix to the ImageView at once, so the image moves without
        // waiting for redraw.
        setImageMatrix(_positionMatrix);
    }

    public void scale(float value, float deltaX, float deltaY)
    {
        _positionMatrix.postScale(value, value, deltaX, deltaY);
        setImageMatrix(_positionMatrix);
    }
}

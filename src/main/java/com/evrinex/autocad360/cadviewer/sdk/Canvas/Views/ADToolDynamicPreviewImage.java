/*
 * Preview image whose reload, draw and generate decisions and whose placement matrix all come from
 * the dynamic-preview calls of the shared preview provider. A provider must be set with
 * setToolPreviewProvider before redraw, since every override reads it.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ADToolDynamicPreviewImage extends ADToolPreviewImage
{
    public ADToolDynamicPreviewImage(Context context, int width, int height)
    {
        super(context, width, height);
    }

    @Override
    public boolean shouldReload()
    {
        return _previewProvider.shouldReloadDynamicPreviewImage();
    }

    @Override
    public boolean shouldDraw()
    {
        return _previewProvider.shouldDrawDynamicPreview();
    }

    @Override
    public void generateImage(Bitmap canvasBitmap)
    {
        _previewProvider.generateDynamicPreviewImage(canvasBitmap);
    }

    @Override
    public Matrix getTransformationMatrix()
    {
        // Copies the provider's values into the view's own matrix instead of returning the
        // provider's object, so transform and scale post onto this copy.
        _positionMatrix.set(_previewProvider.getDynamicPreviewMatrix());
        return _positionMatrix;
    }
}

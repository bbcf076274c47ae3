package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentPaintingController;

import java.util.Arrays;

/**
 * Shows a bitmap rendered by the painting controller, drawing it on a dedicated thread. Pan and
 * zoom only move that bitmap through a matrix until the next render resets it.
 */
public class AD2DSurfaceView extends SurfaceView implements SurfaceHolder.Callback
{
    /**
     * Render loop that runs until surfaceDestroyed sets the done flag. Each pass locks the canvas,
     * renders if a repaint was requested, then draws.
     */
    private class ADSurfaceThread extends Thread
    {
        private boolean _isDone = false;
        private boolean _isRepaintNeeded = false;
        private final SurfaceHolder _surfaceHolder;

        public ADSurfaceThread(SurfaceHolder surfaceHolder)
        {
            setName("ADSurfaceThread");

            _surfaceHolder = surfaceHolder;
        }

        @Override
        public void run()
        {
            while (!_isDone)
            {
                Canvas canvas = null;

                try
                {
                    // Attempt to lock the surface holder to get its canvas
                    canvas = _surfaceHolder.lockCanvas();

                    // lockCanvas gives null while the surface is unavailable, so the pass is
                    // skipped and the loop tries again.
                    if (canvas != null)
                    {
                        // synchronized since the repaint flag and the done flag may be set from other threads
                        synchronized (this)
                        {
                            renderBitmapFromCore();
                            drawBitmapOnCanvas(canvas);
                        }
                    }
                }
                finally
                {
                    if (canvas != null)
                    {
                        // Posting in finally always releases a locked canvas, even if rendering
                        // throws, so the surface is never left locked.
                        _surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }

        private void renderBitmapFromCore()
        {
            if (_isRepaintNeeded && _documentPaintingController != null && _surfaceBitmap != null)
            {
                // The flag is cleared under the same lock that setIsRepaintNeeded uses, so each
                // request causes one render.
                _isRepaintNeeded = false;

                _documentPaintingController.renderSurfaceBitmap(_surfaceBitmap);

                // reset the bitmap matrix - the bitmap itself already has the image in its right position
                synchronized (_bitmapMatrix)
                {
                    _bitmapMatrix.reset();
                    Arrays.fill(_lastMatrixValues, 0f);
                }

                // redraw() sets this flag. It clears only after a real render, so isRendering()
                // stays true until the new bitmap is ready.
                _isRendering = false;
            }
        }

        private void drawBitmapOnCanvas(Canvas canvas)
        {

            if (_documentPaintingController != null)
            {
                // clear the canvas with the draw color
                canvas.drawColor(_drawColor);
                // draw the bitmap to the surface canvas with the defined matrix
                synchronized (_bitmapMatrix)
                {
                    canvas.drawBitmap(_surfaceBitmap, _bitmapMatrix, null);
                }
            }
        }

        public void setIsRepaintNeeded(boolean repaintNeeded)
        {
            synchronized (this)
            {
                _isRepaintNeeded = repaintNeeded;
            }
        }

        public void surfaceDestroyed()
        {
            synchronized (this)
            {
                // tell this thread to stop running once the current frame is done
                _isDone = true;
            }
        }
    }

    public static final String TAG = AD2DSurfaceView.class.getSimpleName();
    private ADSurfaceThread _surfaceThread = null;

    public AD2DSurfaceView(Context context, int surfaceViewWidth, int surfaceViewHeight)
    {
        super(context);

        // The bitmap size is fixed here. surfaceChanged does not resize it.
        _surfaceBitmap = Bitmap.createBitmap(surfaceViewWidth, surfaceViewHeight, Bitmap.Config.ARGB_8888);
        
        getHolder().addCallback(this);

        // setup other surface view parameters
        setFocusable(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        // nothing in here right now
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // initialize the surface thread when the surface is created
        _surfaceThread = new ADSurfaceThread(holder);

        // start the surface thread
        _surfaceThread.start();

        // if a painting controller is already set, paint again
        if (_documentPaintingController != null)
            repaintNeeded();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // first ask the surface thread to stop running the next time
        _surfaceThread.surfaceDestroyed();

        boolean retry = true;

        // The join is retried after an interrupt, so this does not return while the thread may
        // still draw on the surface being destroyed.
        while (retry)
        {
            try
            {
                // make sure the surface thread joins correctly before continuing
                _surfaceThread.join();

                retry = false;
            } 
            catch (InterruptedException e)
            {
                // nothing as we'll try again
            }
        }
    }
    
    // notify this view to trigger a paint operation (on the surface thread)
    public void repaintNeeded()
    {
        // Requests before the surface exists are dropped. surfaceCreated asks for a repaint once a
        // controller is set.
        if (_surfaceThread != null)
            _surfaceThread.setIsRepaintNeeded(true);
    }    
    
    // keep a reference to the document paint controller
    public void setPaintingController(ADDocumentPaintingController controller)
    {
        _documentPaintingController = controller;
    }
    
    /**
     * Scales and translations add up on the matrix since the last render, which resets it.
     */
    public void scale(float scale, float originX, float originY)
    {
        // apply a scale for the entire canvas transformation 
        synchronized (_bitmapMatrix)
        {
            _bitmapMatrix.postScale(scale, scale, originX, originY);
        }
    }
    
    public void transform(float transformX, float transformY)
    {
    	// apply a translation on the entire canvas transformation
    	synchronized (_bitmapMatrix)
    	{
    	    _bitmapMatrix.postTranslate(transformX, transformY);
    	}
    }
    
    public void setDrawColor(int drawColor)
    {
        // set the default color used to clear the canvas before drawing the surface bitmap
        _drawColor = drawColor;
    }
    
    /**
     * This only reports the accumulated transform to the controller and does not render. The
     * transform is sent only if it is not identity and differs from the last one sent. For
     * example, scale 2 with translation (-100, -50) sends scale 0.5 and (-100, -50).
     */
    public void redraw()
    {
        synchronized (_bitmapMatrix)
        {
            // get the values from the matrix
            _bitmapMatrix.getValues(_matrixValues);

            // if there was no zoom/pan, then don't update the bitmap
            if (_bitmapMatrix.isIdentity() == false && !Arrays.equals(_matrixValues, _lastMatrixValues))
            {
                // set the rendering flag
                _isRendering = true;

                // cache the latest matrix values
                _lastMatrixValues = Arrays.copyOf(_matrixValues, _matrixValues.length);
                
                // inverse scale (If you need to convert from screen to bitmap, multiply scale)
                float scale = 1.0f / _matrixValues[Matrix.MSCALE_X];

                // extract the translation values
                float transX = _matrixValues[Matrix.MTRANS_X], transY = _matrixValues[Matrix.MTRANS_Y];

                // also transform appropriately the background to be drawn
                if (_documentPaintingController != null)
                    _documentPaintingController.updateBackgroundPosition(scale, transX, transY);
            }
        }
    }
    
    public Bitmap getSurfaceBitmap()
    {
        return _surfaceBitmap;
    }
    
    /**
     * After this the bitmap must not be rendered into or drawn, so call it only once the surface
     * thread has stopped.
     */
    public void destroy()
    {
        if (_surfaceBitmap != null)
        {
            _surfaceBitmap.recycle();
        }
    }

    public boolean isRendering()
    {
        return _isRendering;
    }

    // the private members of the class
    private ADDocumentPaintingController _documentPaintingController;
    private Matrix _bitmapMatrix = new Matrix();
    private Bitmap _surfaceBitmap;
    private boolean _isRendering = false;

    float[] _matrixValues = new float[9];
    float[] _lastMatrixValues = new float[9];

    private int _drawColor;
}

/*
 * Overlay view that draws the current selection's bounding box and rotation lever through an
 * ADSelectionBoundsPainter, which holds the rectangle, angle, scale and transformation. redraw
 * hands new selection data to the painter and shows the view, or hides it when the data is null.
 * updateViewPosition forwards the pan/zoom from the inherited position matrix to the painter.
 * onDraw ends with invalidate, so while the view is drawn it keeps requesting further frames.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AnnotationsLayer.ADBaseAnnotationView;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADCanvasSelectionData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADSelectionBoundsPainter;

public class ADSelectionBoundsView extends ADBaseAnnotationView
{
    public static final String TAG = ADSelectionBoundsView.class.getSimpleName();
    private ADSelectionBoundsPainter mPainter;
    // define if we need to enable animation or not when the bounds are updated
    private boolean mAnimate;

    public ADSelectionBoundsView(Context context)
    {
        super(context);

        mPainter = new ADSelectionBoundsPainter(context);
        setVisibility(View.GONE);
        // Clears the will-not-draw flag so onDraw is called for this view at all.
        setWillNotDraw(false);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        setLayoutParams(params);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        mPainter.drawSelectionBounds(canvas, mAnimate);
        mPainter.drawRotationLever(canvas);

        // Schedules the next draw straight away, giving a continuous redraw loop that only stops
        // once the view is gone.
        invalidate();
    }

    public void redraw(ADCanvasSelectionData data)
    {
        // reset the rotation lever
        mPainter.resetRotationLever();

        if (data != null)
        {
            // Starts each new selection with no pan/zoom, so later transformations accumulate from
            // identity.
            _positionMatrix.reset();
            // Converts left/top/width/height into edges, e.g. left 10 and width 40 give right 50.
            RectF rect = new RectF((float)data.getLeft(), (float)data.getTop(),
                    (float)data.getWidth() + (float)data.getLeft(), (float)data.getHeight() + (float)data.getTop());
            mPainter.setRect(rect, data.getRotationAngle(), data.getScale());
            mPainter.setHasSelection(true);
            // The flag is only read in onDraw, so it applies from the next frame.
            animate(data.shouldAnimate());
            setVisibility(View.VISIBLE);
        }
        else
        {
            mPainter.setHasSelection(false);
            setVisibility(View.GONE);
        }
    }

    @Override
    public void updateViewPosition()
    {
        // get the values from the matrix
        _positionMatrix.getValues(_matrixValues);

        // determine the scale of the matrix
        float scale = _matrixValues[Matrix.MSCALE_X];

        // extract the transformation offset
        float transX = _matrixValues[Matrix.MTRANS_X], transY = _matrixValues[Matrix.MTRANS_Y];
        mPainter.setTransformation(scale, transX, transY);
    }

    public void animate(Boolean animate)
    {
        // The Boolean is unboxed into a primitive, so passing null throws a NullPointerException.
        mAnimate = animate;
    }

    public void setRotationLever(PointF point)
    {
        mPainter.setRotationLever(point.x, point.y);
    }
}

/*
 * Positions a child view over a canvas so that it follows a point under pan and zoom. Each view
 * keeps three things: an anchor point in screen coordinates, an anchor type that chooses which
 * part of the view sits on that point, and a matrix that accumulates later translations and
 * uniform scales. updateViewPosition combines these into setX/setY and, for scalable views, into a
 * resized layout. setAnnotationLocation must run before the first layout or pan/zoom call, because
 * each of these reaches updateViewPosition, which switches on the anchor type and reads the point.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AnnotationsLayer;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public abstract class ADBaseAnnotationView extends RelativeLayout
{
    public static final String TAG = ADBaseAnnotationView.class.getSimpleName();

    protected PointF _location;
    protected AnnotationViewLocationType _locationType;
    // set of dimensions of annotated object on canvas
    protected int _initialWidth = 0, _initialHeight = 0;
    protected int _width, _height;
    protected boolean _isScalable = false;

    protected int _startOffsetX, _startOffsetY;

    /**
     * Only postTranslate and uniform postScale touch this matrix, so element 0 serves as the scale
     * for both axes.
     */
    public Matrix _positionMatrix = new Matrix();
    public float[] _matrixValues = new float[9];    // array to get matrix elements

    public enum AnnotationViewLocationType
    {
        CENTER, CENTER_TOP, LEFT_TOP, CENTER_BOTTOM
    }

    public ADBaseAnnotationView(Context context)
    {
        super(context);
        // Subclasses override this, and it is called during super construction, so the drawable is
        // set before the subclass constructor body runs.
        Drawable background = getAnnotationBackground();
        if (background != null)
        {
            setBackgroundDrawable(background);
        }
        setupAnnotatoinView();

        // The view is shown again in onSizeChanged, after its first placement.
        setVisibility(View.INVISIBLE);

        // These are FrameLayout params because the hosting layer is a FrameLayout; setViewSize and
        // updateViewPosition cast to this type.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
    }

    public void setScalable(boolean scalable)
    {
        _isScalable = scalable;
    }

    public void setupAnnotatoinView() {}
    public Drawable getAnnotationBackground()
    {
        return null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        _width = w;
        _height = h;
        updateViewPosition();

        setVisibility(View.VISIBLE);
    }

    protected void setViewSize(Rect area)
    {
        // Math.abs accepts either edge order, and the size is also kept as the unscaled base for
        // scalable views.
        _width = Math.abs(area.left - area.right);
        _height = Math.abs(area.top - area.bottom);
        _initialWidth = _width;
        _initialHeight = _height;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
        layoutParams.height = _height;
        layoutParams.width = _width;
        this.setLayoutParams(layoutParams);

    }

    public PointF getLocation()
    {
        return _location;
    }

    public void setAnnotationLocation(PointF location, AnnotationViewLocationType locationType)
    {
        _location = location;
        _locationType = locationType;
        // The point is taken as current screen coordinates, so earlier pan and zoom are discarded
        // and only later ones apply.
        _positionMatrix.reset();
        updateViewPosition();
    }

    public void transform(float offsetX, float offsetY)
    {
        _positionMatrix.postTranslate(offsetX, offsetY);
        updateViewPosition();
    }

    public void scale(float scale, float originX, float originY)
    {
        _positionMatrix.postScale(scale, scale, originX, originY);
        updateViewPosition();
    }

    public void updateViewPosition(){

        // get information of painters matrix
        _positionMatrix.getValues(_matrixValues);
        float scaleX = _matrixValues[0];
        float transX = _matrixValues[2];
        float transY = _matrixValues[5];

        // Offset from the view's top-left corner to the part placed on _location; integer division
        // rounds down, so a width of 41 gives 20.
        switch (_locationType)
        {
            case CENTER:
            {
                _startOffsetX = _width / 2;
                _startOffsetY = _height / 2;
                break;
            }

            case CENTER_TOP:
            {
                _startOffsetX = _width / 2;
                _startOffsetY = 0;
                break;
            }

            case LEFT_TOP:
            {
                _startOffsetX = 0;
                _startOffsetY = 0;
                break;
            }

            case CENTER_BOTTOM:
            {
                _startOffsetX = _width / 2;
                _startOffsetY = _height;
                break;
            }

        }

        //if view is scalable set the fix scaled width and height
        if (_isScalable)
        {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
            // Example: a base width of 40 at zoom 1.5 gives 60, truncated by the cast; when the
            // size changes, onSizeChanged reruns this with the new offsets.
            layoutParams.width = (int) (_initialWidth * scaleX);
            layoutParams.height = (int) (_initialHeight * scaleX);
            this.setLayoutParams(layoutParams);

        }

        // Example: location (100, 50), CENTER, size 40x20, zoom 2 about (0,0) then pan (10, 5)
        // gives x = 200 - 20 + 10 = 190 and y = 100 - 10 + 5 = 95.
        float x = _location.x * scaleX - _startOffsetX + transX;
        float y = _location.y * scaleX - _startOffsetY + transY;

        setX(x);
        setY(y);

    }
}

/*
 * Draws the selection rectangle as a dashed outline whose dashes march along it, and a line from
 * the box's right edge to a rotation knob. setRect stores the selection box, angle and x scale,
 * while setTransformation maps that box and the knob through a pan and zoom into _gestureBounds.
 * Both methods rebuild rotationMat before refreshRotationLever, because the lever start is mapped
 * through that matrix. The draw methods only read this shared state, apart from advancing the dash
 * phase.
 */
package com.evrinex.autocadws.platform.app.drawing.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.graphics.AndroidGraphicsServices;

public class SelectionBoundsPainter 
{ 
    private static final int DASH_LENGTH_PIXELS = 8; 
    private static final int DASHES_ON_OFF_RATIO = 2;
    private static final int SELECTION_BOX_PADDING = 2;

    private RectF _selectionBounds;
    private RectF _gestureBounds;
    private boolean _hasSelection;
    private float rotationKnobX;
    private float rotationKnobY;
    private float gestureRotationKnobX;
    private float gestureRotationKnobY;
    private boolean drawRotationLever = false;
    private float rotationLeverStartX;
    private float rotationLeverStartY;
    private Matrix rotationMat = new Matrix();
    private Paint rotationLeverPaint; 

    /**
     * Index into _paints of the dash phase used for the next outline, always in 0 to
     * _cycleLengthDpi - 1.
     */
    private int _animationPhase = 0;
    private float _angle = 0.0f;
    private float _scaleX = 0;
    /**
     * Java runs field initializers in textual order, so these three must stay in this order: each
     * one reads the value set on the line before it. With a density of 1.5, the dash is (int)(8 *
     * 1.5) = 12 px, the cycle is 12 * 2 + 12 = 36 and 36 paints are built.
     */
    private int _dashLengthDpi =(int)(DASH_LENGTH_PIXELS * AndroidGraphicsServices.getScreenRelativeWidthDensity()); 
    private int _cycleLengthDpi = _dashLengthDpi * DASHES_ON_OFF_RATIO+_dashLengthDpi;
    private Paint[] _paints = new Paint[_cycleLengthDpi];

    public SelectionBoundsPainter(Context context)
    {
        Resources res = context.getResources();

        Paint paint;
        for (int i = 0; i < _cycleLengthDpi; i++)
        {
            // Each paint has the same pattern, on for 2d and off for d, and starts it at phase i.
            // Drawing with paint i and then i+1 shifts the dashes by one pixel, which gives the
            // animation.
            DashPathEffect dashPath = new DashPathEffect(new float[]{_dashLengthDpi * DASHES_ON_OFF_RATIO, _dashLengthDpi}, i);
            paint = _paints[i] = new Paint();
            paint.setPathEffect(dashPath);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke width follows screen density, for example 3 * 1.5 = 4.5 px.
            paint.setStrokeWidth(3.0f * (float)AndroidGraphicsServices.getScreenRelativeWidthDensity());
            paint.setColor(res.getColor(R.color.selection_boundary));
            _selectionBounds = new RectF(0.0f, 0.0f, SELECTION_BOX_PADDING, SELECTION_BOX_PADDING);
            _gestureBounds = new RectF(0.0f, 0.0f, SELECTION_BOX_PADDING, SELECTION_BOX_PADDING);
            rotationLeverStartX = 0;
        }
        rotationLeverPaint = new Paint();
        rotationLeverPaint.setColor(res.getColor(R.color.selection_boundary));
        rotationLeverPaint.setStyle(Paint.Style.STROKE);
        rotationLeverPaint.setStrokeWidth(3.0f * (float)AndroidGraphicsServices.getScreenRelativeWidthDensity());
        rotationLeverPaint.setColor(res.getColor(R.color.selection_boundary));
        rotationLeverPaint.setAlpha(200);
        
    }
    
    /**
     * The passed rectangle is changed in place: 2 is added to its bottom and right before it is
     * copied. The null check depends on the constructor loop having run at least once to create
     * both rectangles.
     */
    public void setRect(RectF rRect, double angle, double scaleX)
    {
        if(_selectionBounds != null && _gestureBounds != null)  
        {
        	rRect.bottom += SELECTION_BOX_PADDING;
        	rRect.right += SELECTION_BOX_PADDING;
            _selectionBounds.set(rRect);
            _gestureBounds.set(rRect);
            _angle = (float)angle;
            _scaleX = (float)scaleX;
            
            // The matrix has to be rebuilt before the lever is refreshed, because the lever start
            // is mapped through it.
            updateRotationMatrix();
            refreshRotationLever();
        }
    }
    
    
    /**
     * The scale is anchored at x = 0 and y = height. With scale 2, height 800 and no offset, a top
     * of 700 becomes 700 * 2 + (1 - 2) * 800 = 600, so the box's 100 px gap above y = 800 doubles
     * to 200 px.
     */
    public void setTransformation(float scale, float height, float dx, float dy)
    {
        float dyScale = (1 - scale) * height;
        _gestureBounds.set(
                _selectionBounds.left   * scale + dx, 
                _selectionBounds.top    * scale + dyScale + dy,
                _selectionBounds.right  * scale + dx, 
                _selectionBounds.bottom * scale + dyScale + dy);
        
        updateRotationMatrix();
        
        // The knob is mapped from the untransformed knob position each time, so repeated calls do
        // not add up.
        gestureRotationKnobX = rotationKnobX * scale + dx;
        gestureRotationKnobY = rotationKnobY * scale + dyScale + dy;
        
        refreshRotationLever();
    }
    
    public void resetRotationLever()
    {
        drawRotationLever = false;
    }
    
    /**
     * Sets the untransformed knob and the knob on screen to the same point. A later
     * setTransformation remaps the screen copy from the untransformed one.
     */
    public void setRotationLever(double x, double y)
    {
        drawRotationLever = true;
        rotationKnobX = (float)x;
        rotationKnobY = (float)y;
        gestureRotationKnobX = rotationKnobX;
        gestureRotationKnobY = rotationKnobY;
    }
    
    /**
     * Moves the top-left corner of _gestureBounds to the origin, scales x, rotates by -_angle
     * (radians turned into degrees), then moves it back. The top-left corner is therefore the
     * fixed point of the matrix.
     */
    private void updateRotationMatrix()
    {
        rotationMat.reset();
        rotationMat.postTranslate(-_gestureBounds.left, -_gestureBounds.top);
        rotationMat.postScale(_scaleX, 1.0f);
        rotationMat.postRotate((float)Math.toDegrees(-_angle));
        rotationMat.postTranslate(_gestureBounds.left, _gestureBounds.top);
    }
    
    private void refreshRotationLever()
    {
    	// centerX + width/2 is the right edge, so the lever starts 3 px right of it at mid height.
    	// It is mapped when the angle is non-zero or _scaleX is not 1, as the corners are.
    	rotationLeverStartX = _gestureBounds.centerX() + _gestureBounds.width()/2 + 3;
        rotationLeverStartY = _gestureBounds.centerY();
        
        if (_angle != 0 || _scaleX != 1)
        {
            float[] pointsToMap = new float[] {rotationLeverStartX, rotationLeverStartY};
            rotationMat.mapPoints(pointsToMap);
            
            rotationLeverStartX = pointsToMap[0];
            rotationLeverStartY = pointsToMap[1];
        }
    }
    
    // When rotating a shape, instead of rotating the shape by using a rotation matrix
    // we are only going to rotate the boundaries of the shape
    public void drawSelectionBounds(Canvas canvas, Boolean animate)
    {
        // The variables hold the corners in the order top-left, top-right, bottom-right,
        // bottom-left. The top-left corner is not mapped, because rotationMat leaves that corner
        // where it is.
        float l = _gestureBounds.left;
        float t = _gestureBounds.top;
        float r = _gestureBounds.right;
        float b = _gestureBounds.top; 
        float br = _gestureBounds.right;
        float bb = _gestureBounds.bottom;
        float bl = _gestureBounds.left;
        float bb2 = _gestureBounds.bottom;

        if (_angle != 0 || _scaleX != 1)
        {
            float[] pointsToMap = new float[] {r, b, br, bb, bl, bb2};
            rotationMat.mapPoints(pointsToMap);

            r  = pointsToMap[0];
            b  = pointsToMap[1];
            br = pointsToMap[2];
            bb = pointsToMap[3];
            bl = pointsToMap[4];
            bb2 = pointsToMap[5];
        }
        
        Path path = new Path();
        
        path.setLastPoint(l,  t);         // Draw a rectangle, using the floating point numbers
        path.lineTo(r,  b);         // as the boundaries
        path.lineTo(br, bb);
        path.lineTo(bl, bb2);
        path.lineTo(l,  t);

        // Only the paint for the current phase is used, so each frame draws a single dash offset.
        canvas.drawPath(path, _paints[_animationPhase]);
        
        // Passing null for animate throws when it is unboxed. The modulo wraps the phase, so with
        // 36 paints phase 35 goes back to 0.
        if(animate)
            _animationPhase = (_animationPhase + 1) % _cycleLengthDpi; 
    }
    
    // Draws the selection boundary without advancing the animation, if there is a selection
    public void drawSelectionInMagnifier(Canvas canvas)
    {
        if (_hasSelection)
        {
            drawSelectionBounds(canvas, false);
        }
    }
    /**
     * The lever is drawn only between setRotationLever and the next resetRotationLever.
     */
    public void drawRotationLever(Canvas canvas)
    {
        
        if (drawRotationLever)
        {
            canvas.drawLine(rotationLeverStartX, rotationLeverStartY, gestureRotationKnobX, gestureRotationKnobY, rotationLeverPaint);
        }
    }

    /**
     * The flag only gates drawSelectionInMagnifier. drawSelectionBounds draws whatever its value.
     */
    public void setHasSelection(boolean hasSelection)
    {
        _hasSelection = hasSelection;
    }
}

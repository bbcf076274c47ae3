/*
 * Draws an animated dashed outline of the current selection and an optional rotation lever onto a
 * Canvas. setRect stores the screen-space bounds, rotation and horizontal scale and rebuilds a
 * matrix that pivots on the top-left corner; drawSelectionBounds maps the other three corners
 * through it and strokes the closed path with a dash paint whose phase moves one step per call.
 * setRotationLever must follow setRect, because setRect clears the lever.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADCanvasSelectionData;
import com.evrinex.autocad360.cadviewer.sdk.Services.AndroidGraphicsServices;

/**
 * Draws selection bounds and rotation levers.
 */
public class SelectionPainter {
    /**
     * With DASH_LENGTH_PIXELS scaled by density to d, each dash is on for 2d and off for d, so the
     * pattern repeats every 3d pixels.
     */
    private static final int DASHES_ON_OFF_RATIO = 2;
    private static final int DASH_LENGTH_PIXELS = 6;
    private static final int BOUNDS_COLOR = Color.rgb(0x00, 0x80, 0xFF);

    private boolean drawRotationLever = false;
    private float rotationKnobX;
    private float rotationKnobY;
    
    private Paint rotationLeverPaint;
    /**
     * One paint per dash phase, built up front so drawing never allocates: at density 2, d is 12
     * and the cycle is 36, giving 36 paints with phases 0 to 35 over intervals {24, 12}.
     */
    private Paint[] paints;
    private Path path = new Path();

    private Matrix rotationMat = new Matrix();
    /**
     * Scratch buffer for four x,y pairs (top-right, bottom-right, bottom-left and the lever start)
     * mapped together in one mapPoints call.
     */
    private float[] points = new float[8];

    private boolean shouldAnimate;
    private int animationPhase = 0;
    private int dashLengthDpi;
    private int cycleLengthDpi;
    private float angle = 0;
    private float scaleX = 0;
    
    private RectF selectionBounds;

    /**
     * Constructor.
     */
    public SelectionPainter() {
        selectionBounds = new RectF();

        dashLengthDpi = (int) (DASH_LENGTH_PIXELS * AndroidGraphicsServices.density());

        cycleLengthDpi = (DASHES_ON_OFF_RATIO + 1)*dashLengthDpi;
        paints = new Paint[cycleLengthDpi];
        for(int i = 0; i < cycleLengthDpi; ++i) {
            DashPathEffect dash = new DashPathEffect(new float[]{dashLengthDpi* DASHES_ON_OFF_RATIO, dashLengthDpi}, i);
            paints[i] = new Paint();
            paints[i].setPathEffect(dash);
            paints[i].setStyle(Paint.Style.STROKE);
            paints[i].setStrokeWidth((float) AndroidGraphicsServices.density() * 3);
            paints[i].setColor(BOUNDS_COLOR);
        }

        
        rotationLeverPaint = new Paint();
        rotationLeverPaint.setStyle(Paint.Style.FILL); 
        rotationLeverPaint.setStrokeWidth((float) AndroidGraphicsServices.density() * 3);
        rotationLeverPaint.setColor(BOUNDS_COLOR); 
    }

    /**
     * Sets the selection rect. The coordinates are expected to be in screen domain.
     *
     * @param data selection data
     */
    public void setRect(ADCanvasSelectionData data) {
        // Each new rect hides the lever until setRotationLever is called again.
        drawRotationLever = false;
        selectionBounds.set(
                (float) data.getLeft(), (float) data.getTop(),
                (float) data.getWidth() + (float) data.getLeft(), (float) data.getHeight() + (float) data.getTop());
        shouldAnimate = data.shouldAnimate();
        angle = (float) data.getRotationAngle();
        scaleX = (float) data.getScale();
        updateRotationMatrix();
    }
    
    private void updateRotationMatrix() {
        rotationMat.reset();
        // Moves the top-left corner to the origin so the x-only scale and the rotation pivot on
        // it, then moves it back; the angle is in radians and negated, so a positive value turns
        // the box counterclockwise on the y-down screen.
        rotationMat.postTranslate(-selectionBounds.left, -selectionBounds.top);
        rotationMat.postScale(scaleX, 1);
        rotationMat.postRotate((float) Math.toDegrees(-angle));
        rotationMat.postTranslate(selectionBounds.left, selectionBounds.top);
    }
    
    /**
     * Draws selection bounds on the canvas.
     * 
     * @param canvas canvas for drawing
     */
    public void drawSelectionBounds(Canvas canvas) {
        float pl = this.selectionBounds.left;
        float pt = this.selectionBounds.top;
        float pr = this.selectionBounds.right;
        float pb = this.selectionBounds.top;
        float ptopRight = this.selectionBounds.right;
        float ptopRightup = this.selectionBounds.bottom;
        float prBottom = this.selectionBounds.left;
        float prBottomUp = this.selectionBounds.bottom;
        // Centre x plus half the width is the right edge, so the lever starts at the middle of the
        // right edge. For bounds (10,20)-(110,70) untransformed, the path runs (10,20), (110,20),
        // (110,70), (10,70) and the lever starts at (110,45).
        float prleverx = this.selectionBounds.centerX() + (this.selectionBounds.width()/2);
        float prlevery = this.selectionBounds.centerY();
        
        if (angle != 0 || scaleX != 1) {
            // Rotating and scaling bounds and rotation lever point around the top-left corner.
            points[0] = pr;
            points[1] = pb;
            points[2] = ptopRight;
            points[3] = ptopRightup;
            points[4] = prBottom;
            points[5] = prBottomUp;
            points[6] = prleverx;
            points[7] = prlevery;

            rotationMat.mapPoints(points);

            pr = points[0];
            pb = points[1];
            ptopRight = points[2];
            ptopRightup = points[3];
            prBottom = points[4];
            prBottomUp = points[5];
            prleverx = points[6];
            prlevery = points[7];
        }

        path.reset();
        path.setLastPoint(pl, pt);
        path.lineTo(pr, pb);
        path.lineTo(ptopRight, ptopRightup);
        path.lineTo(prBottom, prBottomUp);
        path.lineTo(pl, pt);
             
        canvas.drawPath(path, paints[animationPhase]);

        if (shouldAnimate) {
            // Wraps at the cycle length, where the dash phase repeats, so at density 2 the outline
            // steps through 36 paints before returning to paint 0.
            animationPhase = (animationPhase+1)%cycleLengthDpi;
        }

        if (drawRotationLever) {
            canvas.drawLine(prleverx, prlevery, rotationKnobX, rotationKnobY, rotationLeverPaint);
        }
    }

    /**
     * Sets rotation lever end point (knob location).
     * 
     * @param lineEndX knob center X coordinate
     * @param lineEndY knob center Y coordinate
     */
    public void setRotationLever(double lineEndX, double lineEndY) {
        drawRotationLever = true;

        rotationKnobX = (float) lineEndX;
        rotationKnobY = (float) lineEndY;
    }
}

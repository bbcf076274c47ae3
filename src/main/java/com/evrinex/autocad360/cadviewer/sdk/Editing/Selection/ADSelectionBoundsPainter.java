/*
 * Draws the dashed outline of the current selection, and an optional rotation lever, on a Canvas.
 * setRect stores padded bounds with a rotation angle and a horizontal scale. During a gesture,
 * setTransformation derives gestureBounds from those stored bounds. Both rebuild the rotation
 * matrix around gestureBounds' top-left corner and recompute where the lever starts. Drawing
 * always uses gestureBounds, and dashes animate by cycling through paints built in the
 * constructor. The lever shows only between setRotationLever and resetRotationLever.
 */
package com.evrinex.autocad360.cadviewer.sdk.Editing.Selection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.evrinex.autocad360.cadviewer.sdk.Services.AndroidGraphicsServices;

/**
 * This class manages the drawing of the dashed bounds of the current selection.
 *
 */
public class ADSelectionBoundsPainter {

	private static final int BOUNDS_COLOR = Color.rgb(0x00, 0x80, 0xFF);
	
	/**
	 * Pixels added to the right and bottom of each rect given to setRect; also the size of the
	 * placeholder rects made in the constructor.
	 */
	private static final int SELECTION_BOX_PADDING = 2;

	private static final int DASHES_ON_OFF_RATIO = 2;
	/**
	 * Dashes are twice as long as gaps: at density 1 that is 16 pixels on and 8 off, a 24-pixel
	 * cycle.
	 */
	private static final int DASH_LENGTH_PIXELS  = 8;
	
	private RectF selectionBounds;
	private RectF gestureBounds;

	/**
	 * Only gates drawSelectionInMagnifier; drawSelectionBounds draws whether or not this is set.
	 */
	private boolean hasSelection;

	/**
	 * Knob position as given to setRotationLever; the gesture pair is the same point after the
	 * current gesture scale and offset.
	 */
	private float rotationKnobX;
	private float rotationKnobY;
	private float gestureRotationKnobX;
	private float gestureRotationKnobY;
	private boolean drawRotationLever;

    private float rotationLeverStartX, rotationLeverStartY;
	private Paint rotationLeverPaint;

	private Path path;
	private Matrix rotationMat;
	
	/**
	 * Scratch space for the three corners (six floats) that pass through rotationMat, so drawing
	 * needs no new arrays.
	 */
	private float[] points;
	
	/**
	 * Indexed by animationPhase, which stays in 0 to cycleLengthDpi - 1.
	 */
	private Paint[] paints;
	private int cycleLengthDpi; 
	private int dashLengthDpi;
	
	private int animationPhase;

	/**
	 * The angle is in radians, since updateRotationMatrix converts it with Math.toDegrees.
	 */
	private float angle;
	private float scaleX;
	
	public ADSelectionBoundsPainter(final Context context) {
		// everything to avoid allocations while painting
		drawRotationLever = false;
		path = new Path();
		rotationMat = new Matrix();
		points = new float[6];
		animationPhase = 0;
		angle = 0;
		scaleX = 0;
		
		context.getResources();
		// The cast truncates. Density 2 gives 16, a 48-pixel cycle and 48 paints; density 1.5
		// gives 12 and a 36-pixel cycle.
		dashLengthDpi = (int) (DASH_LENGTH_PIXELS * AndroidGraphicsServices.density());
		cycleLengthDpi = dashLengthDpi * (DASHES_ON_OFF_RATIO + 1);
		paints = new Paint[cycleLengthDpi];
		
		// one paint per dash phase, cycled through to animate the dashes
		for (int i = 0; i < cycleLengthDpi; i++) {
			// Phase i shifts the dash pattern by i pixels, so each paint in turn moves the dashes
			// along by one pixel.
			DashPathEffect dashEffect =
					new DashPathEffect(new float[] { DASHES_ON_OFF_RATIO * dashLengthDpi, dashLengthDpi }, i);
			
			paints[i] = new Paint();
			paints[i].setPathEffect(dashEffect);
			paints[i].setStyle(Paint.Style.STROKE);
			paints[i].setStrokeWidth(3 * (float) AndroidGraphicsServices.density());
			paints[i].setColor(BOUNDS_COLOR);
			
			// Placeholder rects of padding size give setTransformation and drawing something to
			// use before the first setRect.
			selectionBounds = new RectF(0, 0, SELECTION_BOX_PADDING, SELECTION_BOX_PADDING);
			gestureBounds = new RectF(0, 0, SELECTION_BOX_PADDING, SELECTION_BOX_PADDING);
		}
		
		rotationLeverPaint = new Paint();
		rotationLeverPaint.setStyle(Paint.Style.FILL);
		rotationLeverPaint.setStrokeWidth(3 * (float) AndroidGraphicsServices.density());
		rotationLeverPaint.setColor(BOUNDS_COLOR);
	}

	public void resetRotationLever() {
		drawRotationLever = false;
	}

	// Pads the given rect on the right and bottom, then sets both selectionBounds and gestureBounds to it
	public void setRect(final RectF rect, double angle, double scaleX) {

        // If density is below 0.125, the dash length truncates to 0 and the loop never runs, so
        // both rects stay null; this check then makes setRect a no-op.
        if (selectionBounds == null || gestureBounds == null)
        {
            return;
        }
		// The padding is added to the caller's rect itself, so the caller sees the change.
		rect.bottom += SELECTION_BOX_PADDING;
		rect.right  += SELECTION_BOX_PADDING;
		selectionBounds.set(rect);

		gestureBounds.set(rect);

		this.angle = (float) angle;
		this.scaleX = (float) scaleX;
		
		updateRotationMatrix();
		refreshRotationLever();
	}

	// Called during a gesture - update only gestureBounds based on a scale and offset of the original selectionBounds
	public void setTransformation(float scale, float offsetX, float offsetY) {
		// Always derived from selectionBounds, so repeated calls do not compound: left 10, scale
		// 2, offsetX 5 gives left 25 every time.
		gestureBounds.set(selectionBounds.left * scale + offsetX, selectionBounds.top * scale + offsetY,
				selectionBounds.right * scale + offsetX, selectionBounds.bottom * scale + offsetY);

		updateRotationMatrix();
		
		// The knob is scaled and offset the same way, so the lever's end follows the gesture.
		gestureRotationKnobX = rotationKnobX * scale + offsetX;
		gestureRotationKnobY = rotationKnobY * scale + offsetY;
		refreshRotationLever();
	}

	private void updateRotationMatrix() {
		// Moves the top-left corner to the origin, stretches x by scaleX, rotates by -angle and
		// moves back. The box therefore turns about its top-left corner.
		rotationMat.reset();
        rotationMat.postTranslate(-gestureBounds.left, -gestureBounds.top);
        rotationMat.postScale(scaleX, 1);
        rotationMat.postRotate((float) Math.toDegrees(-angle));
        rotationMat.postTranslate(gestureBounds.left, gestureBounds.top);
	}
	
	// Draws a dashed boundary.
    public void drawSelectionBounds(final Canvas canvas, Boolean clearDrawingArea) {
        // The top-left corner is the pivot, so the matrix leaves it in place and it is never
        // mapped.
        float topLeftX = gestureBounds.left;
        float topLeftY = gestureBounds.top;
        float topRightX = gestureBounds.right;
        float topRightY = gestureBounds.top;
        float bottomRightX = gestureBounds.right;
        float bottomRightY = gestureBounds.bottom;
        float bottomLeftX = gestureBounds.left;
        float bottomLeftY = gestureBounds.bottom;

        // With no rotation and unit scale the matrix is identity, so the mapping is skipped.
        if (angle != 0 || scaleX != 1) {
            points[0] = topRightX;
            points[1] = topRightY;
            points[2] = bottomRightX;
            points[3] = bottomRightY;
            points[4] = bottomLeftX;
            points[5] = bottomLeftY;
            rotationMat.mapPoints(points);
            topRightX = points[0];
            topRightY = points[1];
            bottomRightX = points[2];
            bottomRightY = points[3];
            bottomLeftX = points[4];
            bottomLeftY = points[5];
        }

        path.reset();
        // On the freshly reset path this sets the starting point, as a moveTo would.
        path.setLastPoint(topLeftX, topLeftY);
        path.lineTo(topRightX, topRightY);
        path.lineTo(bottomRightX, bottomRightY);
        path.lineTo(bottomLeftX, bottomLeftY);
        path.lineTo(topLeftX, topLeftY);
        canvas.drawPath(path, paints[animationPhase]);
		
		// Only calls with clearDrawingArea true advance the dashes, so magnifier redraws (false)
		// do not speed up the animation; the phase wraps at cycleLengthDpi.
		if (clearDrawingArea) {
			animationPhase = (animationPhase + 1) % cycleLengthDpi;
		}
	}

    // Computes and save the starting point of the rotation lever
    private void refreshRotationLever() {
        // centerX + width/2 is the middle of the right edge. It is mapped through the matrix only
        // when angle is non-zero or scaleX is not 1.
        rotationLeverStartX = gestureBounds.centerX() + gestureBounds.width() / 2;
        // Half the width is added to the centre x; the y stays at the vertical centre.
        rotationLeverStartY = gestureBounds.centerY();
        if (angle != 0 || scaleX != 1) {
            // Unlike drawing, this allocates a small array on every call.
            float[] point = new float[] { rotationLeverStartX, rotationLeverStartY };
            rotationMat.mapPoints(point);
            rotationLeverStartX = point[0];
            rotationLeverStartY = point[1];
        }
    }

	public void drawRotationLever(final Canvas canvas){
	    // Draws from the right-edge midpoint to the knob as transformed by the latest gesture.
	    if (drawRotationLever) {
		    canvas.drawLine(rotationLeverStartX, rotationLeverStartY, 
		    		gestureRotationKnobX, gestureRotationKnobY, rotationLeverPaint);
		}
	}
	
	public void setRotationLever(double x, double y) {
	    // Turns the lever on and resets the gesture knob to the raw position until the next
	    // setTransformation.
	    drawRotationLever = true;
	    rotationKnobX = (float) x;
	    rotationKnobY = (float) y;
	    gestureRotationKnobX = rotationKnobX;
	    gestureRotationKnobY = rotationKnobY;
	}

	public void drawSelectionInMagnifier(final Canvas mCanvas) {
		if (hasSelection) {
			// Passes false so that drawing into the magnifier leaves the dash phase unchanged.
			drawSelectionBounds(mCanvas, false);
		}
	}

	public void setHasSelection(final boolean selection) {
		hasSelection = selection;
	}
	
}

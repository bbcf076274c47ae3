/*
 * Draws the selection bounds inside a circular magnifier: onDraw clips to the circle from
 * setClipCircle, applies the transform from setMatrix, then has the painter draw. Neither setter
 * invalidates the view, so changes appear on its next draw.
 */
package com.evrinex.autocadws.platform.app.drawing.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.view.View;

public class MagnifierOverlayView extends View {
    protected Path path;
    protected Matrix mat;
    protected SelectionBoundsPainter painter;

    public MagnifierOverlayView(Context context, SelectionBoundsPainter painter) {
        super(context);
        this.setWillNotDraw(false);
        this.painter = painter;
        this.path = new Path();
        this.mat = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Where path clipping is unsupported, the selection is drawn unclipped instead of failing.
        try {
            canvas.clipPath(path);
        } catch (UnsupportedOperationException e) {
            // ignored, Canvas.clipPath not supported by this canvas
        }

        canvas.concat(mat);
        painter.drawSelectionInMagnifier(canvas);
    }

    public void setClipCircle(float x, float y, float radius) {
        path.reset();
        path.addCircle(x, y, radius, Path.Direction.CW);
        path.close();
    }

    public void setMatrix(Matrix mat) {
        // Copies the values, so later changes to the caller's matrix don't reach this view.
        this.mat.set(mat);
    }

}

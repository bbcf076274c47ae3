package com.evrinex.autocadws.platform.app.drawing.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

/**
 * A view that draws the animated selection boundaries and the rotation lever
 * through a SelectionBoundsPainter. The animation is refreshed by calling
 * invalidate after every draw.
 */
public class SelectionBoundsView extends View
{
    protected Matrix _mat;
    protected SelectionBoundsPainter _painter;
    protected Boolean _animate;

    public SelectionBoundsView(Context context, SelectionBoundsPainter painter)
    {
        super(context);
        // A plain View skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        _painter = painter;
        _animate = true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        _painter.drawSelectionBounds(canvas,_animate);
        _painter.drawRotationLever(canvas);
        // Schedules the next frame after every draw, so the dashes keep moving for as long as the
        // view is drawn.
        invalidate();
    }

    public void setMatrix(Matrix mat)
    {
        _mat = mat;
    }
    
    public void animate(Boolean val)
    {
        _animate = val;
    }
}

/*
 * Draws a blue, dashed, stroked rectangle outline and redraws whenever the rectangle is replaced.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws a dashed rectangle around an area.
 */
public class AreaView extends View {
    private static final int AREA_COLOR = Color.rgb(0, 128, 255);

    private Paint paint = new Paint();
    private RectF area = new RectF();

    //constructors
    public AreaView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(AREA_COLOR);
        paint.setStrokeWidth(2);
        // Dashes and gaps are 10 pixels each, with no phase offset.
        paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
    }


    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRect(area, paint);
    }

    public void setArea(RectF area) {
        // Copies the values, so later changes to the caller's rect do not move the outline;
        // invalidate() schedules onDraw.
        this.area.set(area);
        invalidate();
    }

}

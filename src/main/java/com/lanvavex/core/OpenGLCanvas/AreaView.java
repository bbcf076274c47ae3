/*
 * Custom view that draws a single rectangle as a dashed blue outline, 2 pixels wide, in
 * 10-on/10-off dashes.
 */
package com.lanvavex.core.OpenGLCanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class AreaView extends View {

	public static final int AREA_COLOR = Color.rgb(0, 128, 255);

	public Paint paint = new Paint();
	public RectF area = new RectF();

	public AreaView(Context aContext) {
		super(aContext);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(AREA_COLOR);
		paint.setStrokeWidth(2);
		paint.setPathEffect(new DashPathEffect(new float[] { 10, 10 }, 0));
	}

	@Override
	public void onDraw(Canvas aCanvas) {
		aCanvas.drawRect(area, paint);
	}

	/**
	 * Copies the values into the existing rect, so the caller may reuse its own RectF, then
	 * schedules a redraw.
	 */
	public void setArea(RectF aNewArea) {
		area.set(aNewArea);
		invalidate();
	}
}

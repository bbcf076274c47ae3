/*
 * View that draws text labels from core data over the canvas, each centered on its point and
 * turned to its angle. redraw stores the array and shows the view, or hides it when there is
 * nothing to draw. onDraw lays each string along a short path as long as the text. Text size and
 * offset are given in sp, so they follow the user's font scale.
 */
package com.lanvavex.core.OpenGLCanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.lanvavex.core.Editing.Tools.ADCanvasToolData;

// class for displaying text based data on canvas
public class MeasureView extends View {
    public static final float TEXT_SIZE_SP = 16;
    public static final float TEXT_OFFSET_SP = 8;
    public final float mTextSize;
    public final float mTextOffset;
    public Paint mPaint;
    public Path mPath;
    public ADCanvasToolData[] mData;

    public MeasureView(Context context) {
        super(context);

        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mPath = new Path();

        Typeface tf = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

        DisplayMetrics df = this.getResources().getDisplayMetrics();
        // Both sizes are converted from sp to pixels once, using the display metrics.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, df);
        mTextOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_OFFSET_SP, df);

        mPaint = new Paint();
        mPaint.setTextSize(mTextSize);
        mPaint.setTypeface(tf);
        mPaint.setAntiAlias(true);
        this.setVisibility(View.GONE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ADCanvasToolData rl : mData) {
            String text = rl.getDisplayedValue();
            float textwidth = mPaint.measureText(text);
            mPaint.setColor(rl.color());
            float x = (float) rl.getX();
            float y = (float) rl.getY();
            // The path passes through (x, y) at the label's angle, with half the text width on
            // each side.
            double angle = (float) rl.getRotationAngle();
            float dx = (float) (textwidth * Math.cos(angle) / 2);
            float dy = (float) (textwidth * Math.sin(angle) / 2);
            // Flipping makes the path point rightwards so the text is not drawn upside down. For
            // example, angle π gives dx = -w/2, which is flipped to w/2, so the text reads left to
            // right.
            if (dx < 0) {
                dx = -dx;
                dy = -dy;
            }
            mPath.reset();
            mPath.moveTo(x - dx, y - dy);
            mPath.lineTo(x + dx, y + dy);
            // The negative vertical offset lifts the text by mTextOffset above the path.
            canvas.drawTextOnPath(text, mPath, 0, -mTextOffset, mPaint);
        }
        invalidate();

    }

    //data array of data to be drawn here manipulated from core
    public void redraw(ADCanvasToolData[] data) {
        // Null or empty input only hides the view; the previous array stays in mData.
        if (data == null || data.length == 0) {
            this.setVisibility(View.GONE);
        } else {
            mData = data;
            this.setVisibility(View.VISIBLE);
        }
    }
}

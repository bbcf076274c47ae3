/*
 * Draws measurement labels over the canvas in a software layer. Each ADCanvasToolData supplies a
 * text, a color, a center point and a rotation, and the text is laid along a short line through
 * that center, raised by a fixed offset. redraw stores the data and shows the view, or hides it
 * for null or empty input. While the view is visible, onDraw requests another frame.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADCanvasToolData;

public class MeasureView extends View {

    /**
     * Sizes in sp, converted to pixels once in the constructor so they follow the user's font
     * scale.
     */
    private static final float TEXT_SIZE_SP = 16;
    private static final float TEXT_OFFSET_SP = 8;

    private Paint mPaint;
    private final float mTextSize;
    private final float mTextOffset;
    private Path mPath;

    private ADCanvasToolData[] mData;

    public MeasureView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPath = new Path();
        Typeface font = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, metrics);
        mTextOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_OFFSET_SP, metrics);
        mPaint = new Paint();
        mPaint.setTextSize(mTextSize);
        mPaint.setTypeface(font);
        mPaint.setAntiAlias(true);
        // Hidden until redraw receives data.
        setVisibility(View.GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for(ADCanvasToolData data : mData) {
            String text = data.getDisplayedValue();
            float width = mPaint.measureText(text);
            mPaint.setColor(data.color());

            float centerX = (float)data.getX();
            float centerY = (float)data.getY();

            float angle = (float)data.getRotationAngle();
            // Projects half the text width onto the rotation angle, in radians as Math.cos takes,
            // so the path spans the text's width centred on the point; for example, width 100 at
            // angle 0 gives a path from x−50 to x+50.
            float xOffset = (float) (Math.cos(angle)*width/2);
            float yOffset = (float) (Math.sin(angle)*width/2);

            // Flipping both offsets makes the path run left to right, so text at 180° is drawn
            // upright instead of upside down.
            if(xOffset < 0) {
                xOffset = -xOffset;
                yOffset = -yOffset;
            }

            mPath.reset();
            mPath.moveTo(centerX - xOffset, centerY - yOffset);
            mPath.lineTo(centerX + xOffset, centerY + yOffset);

            // A negative vertical offset puts the baseline mTextOffset pixels above the path.
            canvas.drawTextOnPath(text, mPath, 0, -mTextOffset, mPaint);
        }
        // Requests another draw at once, so the view repaints every frame while visible.
        invalidate();
    }

    public void redraw(ADCanvasToolData[] data) {
        // Null or empty input hides the view and keeps the previous array.
        if(data == null || data.length == 0) {
            setVisibility(View.GONE);
        } else {
            mData = data;
            setVisibility(View.VISIBLE);
        }
    }
}

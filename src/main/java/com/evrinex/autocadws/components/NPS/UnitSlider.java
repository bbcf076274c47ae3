/*
 * Horizontal slider drawn by hand on a canvas, with eleven discrete steps labelled 0 to 10. Before
 * each draw, a pre-draw listener computes every step's x position from the current size and
 * padding. Touches set selectedX, and snapToNearestStep moves it onto the closest step, notifies
 * the OnSlideListener if the index changed, and redraws. onDraw paints the grey track, dots and
 * labels, then overlays the blue active part up to selectedX and the thumb. onMeasure sizes the
 * view from the layout_height read in the constructor.
 */
package com.evrinex.autocadws.components.NPS;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.autocadws.R;

import androidx.core.content.res.ResourcesCompat;

public class UnitSlider extends View {

    /**
     * May be null; every call site checks before notifying.
     */
    public UnitSlider.OnSlideListener slideListener;

    public Context context;
    public Paint trackPaint, activeTrackPaint;
    public Paint tickPaint, labelPaint, activeLabelPaint;
    public Paint thumbPaint;

    /**
     * X of the thumb centre in view pixels; after each snap it equals
     * stepPositions[selectedIndex].
     */
    public float selectedX;
    public float touchY;
    /**
     * X centre of each step, filled by computePositions; all zero until the first pre-draw pass.
     */
    public float[] stepPositions;
    public float centerY;
    public float textY;
    public float dotRadius;
    public float thumbRadius;

    public int trackHeight;
    /**
     * -1 means no selection, which makes onDraw skip the active track and thumb; the constructor
     * sets it to 0.
     */
    public int selectedIndex = -1;
    public int stepCount;
    /**
     * Raw layout_height value: a pixel size or the WRAP_CONTENT / MATCH_PARENT constant; stays 0
     * when no attribute set is passed.
     */
    public int layoutHeight;

    public int trackHeightDp = 4;
    public int dotRadiusDp = 5;
    public int thumbRadiusDp = 10;

    public interface OnSlideListener{
        void onIndexChanged(int index);
    }

    public UnitSlider(Context ctx, AttributeSet set) {
        super(ctx, set, -1);
        context = ctx;

        stepCount = 11;
        if(set != null){
            int[] attrs = new int[]{android.R.attr.layout_height};
            TypedArray typedArray = ctx.obtainStyledAttributes(set, attrs);
            // Returns the declared dimension or its special constant, falling back to 2 when the
            // attribute is absent.
            layoutHeight = typedArray.getLayoutDimension(0, 2);
            typedArray.recycle();
        }

        stepPositions = new float[stepCount];

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.parseColor("#d3d3d3"));

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(Color.parseColor("#828282"));

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        labelPaint.setTypeface(ResourcesCompat.getFont(ctx, R.font.artifakt_element_regular));
        labelPaint.setColor(Color.parseColor("#949494"));

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(Color.parseColor("#0096dc"));

        activeTrackPaint = new Paint();
        activeTrackPaint.setAntiAlias(true);
        activeTrackPaint.setColor(Color.parseColor("#0096dc"));

        activeLabelPaint = new Paint();
        activeLabelPaint.setAntiAlias(true);
        activeLabelPaint.setColor(Color.parseColor("#0096dc"));
        activeLabelPaint.setTypeface(ResourcesCompat.getFont(ctx, R.font.artifakt_element_bold));
        activeLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));

        // Runs before every draw, so a size change is picked up before the next frame; returning
        // true lets the draw proceed.
        getViewTreeObserver().addOnPreDrawListener(this::computePositions);

        selectedIndex = 0;
    }

    public static int dpToPx(Context ctx, float dp){
        return (int) (dp * ctx.getResources().getDisplayMetrics().density);
    }

    public final void drawTrack(Canvas canvas, float x1, float x2, Paint paint){
        int halfHeight = trackHeight / 2;
        canvas.drawRect(x1, centerY - halfHeight, x2, centerY + halfHeight, paint);
    }

    /**
     * Example with width 1080, no padding and density 2: thumbRadius 20, endPadding 40, usable
     * width 1040, stepLength 104, giving steps at 20, 124, …, 1060, so the thumb at either end
     * stays inside the view.
     */
    @SuppressWarnings("unused")
    public boolean computePositions() {
        int height = getHeight();

        trackHeight = dpToPx(context, trackHeightDp);
        dotRadius = dpToPx(context, dotRadiusDp);
        thumbRadius = dpToPx(context, thumbRadiusDp);

        int width  = getWidth() - getPaddingLeft() - getPaddingRight();
        // The cast binds before the multiplication, so the radius is truncated and then doubled.
        int endPadding = (int)thumbRadius * 2;
        width -= endPadding;

        float stepLength = (float)width / (stepCount - 1);

        // The track sits one thumb radius above the bottom padding so the thumb touches that edge;
        // labels are drawn 25 dp higher.
        centerY = height - getPaddingBottom() - thumbRadius;
        textY = centerY - dpToPx(context, 25);

        float posX = getPaddingLeft() + thumbRadius;
        for(int i = 0; i < stepCount; i++){
            stepPositions[i] = posX;
            // Re-anchors selectedX to the selected step, so the thumb follows its step when the
            // size changes.
            if(i == selectedIndex){
                selectedX = posX;
            }
            posX += stepLength;
        }

        return true;
    }

    /**
     * Linear scan that is strict on "<", so ties go to the lower index: with steps at 20 and 124,
     * selectedX 72 is 52 from each and snaps to index 0.
     */
    public final void snapToNearestStep(){
        float minDistance = Float.MAX_VALUE;
        int index = 0;

        for(int i = 0; i < stepCount; i++){
            float distance = Math.abs(selectedX - stepPositions[i]);
            if(distance < minDistance){
                minDistance = distance;
                index = i;
            }
        }

        // The listener fires only when the index changes, and before selectedIndex is updated.
        if(index != selectedIndex) {
            if (slideListener != null) {
                slideListener.onIndexChanged(index);
            }
        }
        selectedIndex = index;
        selectedX = stepPositions[selectedIndex];

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawTrack(canvas, stepPositions[0], stepPositions[stepCount - 1], trackPaint);

        for (int i = 0; i < stepCount; i++){
            canvas.drawCircle(stepPositions[i], centerY, dotRadius, tickPaint);
        }

        for (int i = 0; i < stepCount; i++){
            // The two-digit label "10" is shifted a further dot radius to the left so it stays
            // roughly centred over its dot.
            float offset = (i > 9) ? dotRadius : 0;
            canvas.drawText(String.valueOf(i), stepPositions[i] - dotRadius - offset, textY, labelPaint);
        }

        if(selectedIndex >= 0) {
            drawTrack(canvas, stepPositions[0], selectedX, activeTrackPaint);

            for (int i = 0; i < stepCount; i++) {
                // Dots at or left of the thumb take the active colour, so the filled section
                // reaches the selected step.
                if (stepPositions[i] <= selectedX) {
                    canvas.drawCircle(stepPositions[i], centerY, dotRadius, thumbPaint);
                }
            }

            float offset = (selectedIndex > 9) ? dotRadius : 0;
            canvas.drawText(String.valueOf(selectedIndex), stepPositions[selectedIndex] - dotRadius - offset, textY, activeLabelPaint);

            // The thumb is drawn last so it covers the active dot beneath it.
            canvas.drawCircle(selectedX, centerY, thumbRadius, thumbPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        // EXACTLY takes the given size; otherwise padding is added to the spec size, and AT_MOST
        // caps the result.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = widthSize + getPaddingLeft();
            width += getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            int h;
            // wrap_content gives a fixed 50 dp content height, match_parent under AT_MOST takes
            // all the offered height, and any other value is used as a pixel size; padding is then
            // added and the AT_MOST cap applied.
            if (layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                h = dpToPx(getContext(), 50);
            } else if (layoutHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                h = (heightMode == MeasureSpec.AT_MOST) ? heightSize : getMeasuredHeight();
            } else {
                h = layoutHeight;
            }

            height = h + getPaddingTop();
            height += getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        float x = event.getX();
        switch (event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN re-snaps the current selectedX without reading the touch position;
                // MOVE and UP move the thumb to the finger first.
                snapToNearestStep();
                break;
            case MotionEvent.ACTION_MOVE:
                selectedX = x;
                touchY = y;
                snapToNearestStep();
                break;
            case MotionEvent.ACTION_UP:
                selectedX = x;
                touchY = y;
                snapToNearestStep();
                break;
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * index must be below stepCount. A negative index clears the selection and parks selectedX on
     * step 0. If this is called before the first pre-draw, selectedX is 0 until computePositions
     * re-anchors it.
     */
    public void setInitialIndex(int index){
        selectedIndex = index;
        selectedX = stepPositions[(index > 0) ? index : 0];
        if(slideListener != null){
            if(index >= 0){
                // Unlike snapping, this notifies the listener even when the index is unchanged,
                // but never for a negative index.
                slideListener.onIndexChanged(index);
            }
        }
        invalidate();
    }

    public void setOnSlideListener(UnitSlider.OnSlideListener listener){
        slideListener = listener;
    }
}

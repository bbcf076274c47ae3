/*
 * An EditText that can show a short text prefix as a right-hand compound drawable and can carry a
 * custom invalid drawable state. setValid toggles that state and onCreateDrawableState adds it.
 * The field's state-list resources and the prefix color both resolve against that state, so
 * invalid input can be styled through resources alone.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.EditKnob;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.evrinex.autocad360.cadviewer.R;

public class AccurateEditText extends EditText {



    /**  AccurateEditText constants **/
    private static final int[] STATE_INVALID = {R.attr.state_invalid};

    /** Text prefix support */
    private ColorStateList mPrefixTextColor;

    /** Validator support */
    private boolean mIsValid = true;

    public AccurateEditText(Context context) {
        this(context, null);
    }

    public AccurateEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AccurateEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPrefixTextColor = getTextColors();
        mIsValid = true;
        // Rebuilds the drawable state so the initial valid flag is reflected before the first
        // draw.
        refreshDrawableState();
    }

    public void setPrefix(String prefix){
        // Replaces every compound drawable with just the prefix on the right side.
        // setCompoundDrawables uses the drawable's own bounds, and TextDrawable sets those in its
        // constructor.
        setCompoundDrawables(null, null, new TextDrawable(prefix), null);
    }

    public void clearPrefix(){
        setCompoundDrawables(null, null, null, null);
    }

    public void setPrefixTextColor(int color) {
        mPrefixTextColor = ColorStateList.valueOf(color);
    }

    public void setPrefixTextColor(android.content.res.ColorStateList color) {
        mPrefixTextColor = color;
    }


    public void setValid(boolean valid) {
        // Refreshing only on a real change avoids rebuilding the drawable state each time
        // validation repeats the same result.
        if(mIsValid != valid) {
            mIsValid = valid;
            refreshDrawableState();
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates writes into free space in the
        // returned array, and STATE_INVALID holds one entry.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (!mIsValid) {
            mergeDrawableStates(drawableState, STATE_INVALID);
        }
        return drawableState;
    }

    private class TextDrawable extends Drawable {

        private String mText = "";

        public TextDrawable(String text){
            super();
            mText = text;
            // Width is the measured prefix plus 2 pixels and height is the text size, both from
            // the EditText's own paint, so the prefix is sized in the same font as the typed
            // value.
            setBounds(0, 0, (int)getPaint().measureText(mText) + 2, (int)getTextSize());
        }

        @Override
        public void draw(Canvas canvas) {
            final Paint paint = getPaint();
            // getDrawableState here is the EditText's, so the prefix color also follows the
            // invalid state. A list with no matching color yields 0.
            paint.setColor(mPrefixTextColor.getColorForState(getDrawableState(), 0));
            final int lineBaseline = getLineBounds(0, null);
            // Draws at x 0 on the baseline of the field's first line, offset by the top of the
            // canvas clip.
            canvas.drawText(mText, 0f, lineBaseline + canvas.getClipBounds().top, paint);
        }

        @Override
        public void setAlpha(int i) {}

        @Override
        public void setColorFilter(ColorFilter colorFilter) {}

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

}

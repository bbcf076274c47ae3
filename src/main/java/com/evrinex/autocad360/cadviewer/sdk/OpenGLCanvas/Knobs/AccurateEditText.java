/*
 * Extends a text field with a short label drawn as its right-hand compound drawable and with a
 * custom invalid drawable state. setValid switches that state on or off, and the label takes its
 * colour from its own colour list using the field's current drawable state.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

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

public class AccurateEditText extends EditText
{
    private ColorStateList mPrefixTextColor;

    private boolean mIsValid = true;
    private final static int STATE_INVALID[] = { R.attr.state_invalid };

    public AccurateEditText(Context context)
    {
        this(context, null);
    }

    public AccurateEditText(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AccurateEditText(final Context c, final AttributeSet attrs, final int defStyle)
    {
        super(c, attrs, defStyle);
        mPrefixTextColor = getTextColors();

        // While the super constructor ran, mIsValid still held Java's default false, because field
        // initializers run only after it returns; resetting it and refreshing recomputes any
        // drawable state built in that window.
        mIsValid = true;
        refreshDrawableState();
    }

    public void setPrefix(String str)
    {
        // The third slot is the right side.
        setCompoundDrawables(null, null, new TextDrawable(str), null);
    }

    public void clearPrefix()
    {
        setCompoundDrawables(null, null, null, null);
    }

    public void setPrefixTextColor(int color)
    {
        mPrefixTextColor = ColorStateList.valueOf(color);

    }

    public void setPrefixTextColor(ColorStateList colors)
    {
        mPrefixTextColor = colors;
    }

    public void setValid(boolean value)
    {
        if (mIsValid != value) {
            mIsValid = value;
            refreshDrawableState();
        }
    }
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so mergeDrawableStates has room to add the invalid state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (!mIsValid) {
            mergeDrawableStates(drawableState, STATE_INVALID);
        }

        return drawableState;
    }

    private class TextDrawable extends Drawable
    {
        private String mText = "";

        public TextDrawable(String text)
        {
            mText = text;

            // Width is the measured label plus 2 pixels; height is the text size truncated, so
            // 40.7 gives 40.
            setBounds(0, 0, (int) (getPaint().measureText(mText)) + 2, (int) (getTextSize()));
        }

        @Override
        public void draw(Canvas canvas) {
            Paint newPaint = getPaint();
            // A colour list with no entry for the current state yields 0, which is fully
            // transparent.
            newPaint.setColor(mPrefixTextColor.getColorForState(getDrawableState(), 0));
            int lineBaseline = getLineBounds(0, null); // line 0
            canvas.drawText(mText, 0, lineBaseline + canvas.getClipBounds().top, newPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorfilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

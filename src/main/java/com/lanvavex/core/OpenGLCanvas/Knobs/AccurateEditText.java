/*
 * EditText that can switch into a custom invalid drawable state and draw a short text label beside
 * its content. setValid stores the flag, and onCreateDrawableState turns it into STATE_INVALID so
 * state-based backgrounds and colors can react. setPrefix wraps the text in an inner TextDrawable
 * at the right compound-drawable position, painted with the view's own paint in mPrefixTextColor.
 */
package com.lanvavex.core.OpenGLCanvas.Knobs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanvavex.core.R;

// edit text with an invalid drawable state and an optional text prefix drawn as a compound drawable
public class AccurateEditText extends AppCompatEditText {
    public boolean mIsValid = true;
    /**
     * Field initializers run after the superclass constructor, so the view's text colors already
     * exist here.
     */
    public ColorStateList mPrefixTextColor = getTextColors();

    public static final int[] STATE_INVALID = {R.attr.state_invalid}; // custom error state

    public AccurateEditText(Context context) {
        this(context, null);
    }

    public AccurateEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AccurateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshDrawableState();
    }

    public void setPrefixTextColor(int color) {
        mPrefixTextColor = ColorStateList.valueOf(color);
    }

    public void setPrefixTextColor(ColorStateList colors) {
        mPrefixTextColor = colors;
    }

    public void clearPrefix() {
        setCompoundDrawables(null, null, null, null);
    }

    public void setPrefix(String text) {
        final TextDrawable prefix = new TextDrawable(text);
        setCompoundDrawables(null, null, prefix, null);
    }

    public void setValid(boolean valid) {
        // The drawable state is rebuilt only on a real change.
        if (mIsValid != valid) {
            mIsValid = valid;
            refreshDrawableState();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested because mergeDrawableStates writes STATE_INVALID into the
        // array's spare space.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (!mIsValid) {
            mergeDrawableStates(drawableState, STATE_INVALID);
        }
        return drawableState;
    }

    public class TextDrawable extends Drawable {
        public String mText = "";

        public TextDrawable(String text) {
            mText = text;
            // Width is the measured text plus 2 px and height is the view's text size. For
            // example, a 30.4 px label at 40 px text size gets bounds 0,0,32,40, since the int
            // cast truncates 32.4.
            final float width = getPaint().measureText(mText) + 2;
            this.setBounds(0, 0, (int) width, (int) getTextSize());
        }

        @Override
        public void draw(final Canvas canvas) {
            final Paint paint = getPaint();
            // The color is chosen for the view's current drawable state, so an invalid field can
            // tint its label; 0 is used when nothing matches.
            paint.setColor(mPrefixTextColor.getColorForState(getDrawableState(), 0));

            final int baseline = getLineBounds(0, null);
            // Adding the first line's baseline to the clip top puts the label on the same baseline
            // as the field's text.
            canvas.drawText(mText, 0, canvas.getClipBounds().top + baseline, paint);
        }

        /**
         * Alpha and color filters are ignored; the label always draws in the state color set in
         * draw.
         */
        @Override
        public void setAlpha(final int alpha) {}

        @Override
        public void setColorFilter(final ColorFilter cf) {}

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

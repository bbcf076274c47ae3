/*
 * An EditText that adds a custom invalid drawable state and can draw a text prefix as its
 * right-hand compound drawable. setValid stores the flag and calls refreshDrawableState, which
 * runs onCreateDrawableState to merge STATE_INVALID while the flag is false. The prefix drawable
 * picks its color from mPrefixTextColor using this view's current drawable state, so an invalid
 * field can draw its prefix in another color.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs.EditKnob;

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

/**
 * Adds extra functionality to {@link android.widget.EditText}:
 * <ul>
 * <li>Allows to add prefix to EditText
 * <li>{@code "state_invalid"} state
 * </ul>
 * 
 * @category Edit Knob UI
 */
public class ADExtendedEditText extends EditText 
{	
	private static final int[] STATE_INVALID   = { R.attr.state_invalid };

	private ColorStateList mPrefixTextColor ;
	private boolean mIsValid = true;
	
	public ADExtendedEditText(Context context) {
		this(context, null);
	}

	public ADExtendedEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}
	
	public ADExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
	    super(context, attrs, defStyleAttr);
	    // Field initializers run only after super() returns, so a drawable state built during the
	    // super constructor saw mIsValid as false; refreshing here rebuilds the state without
	    // STATE_INVALID.
	    mIsValid = true;
	    refreshDrawableState();
        // The prefix color defaults to the text colors resolved at construction, until a
        // setPrefixTextColor call replaces it.
        mPrefixTextColor = getTextColors();
	}
	
	public void setPrefix(String prefix){
		this.setCompoundDrawables(null, null, new TextDrawable(prefix), null);
	}

	public void clearPrefix(){
		this.setCompoundDrawables(null, null, null, null);	
	}
	
	public void setPrefixTextColor(int prefixTextColor){
		mPrefixTextColor = ColorStateList.valueOf(prefixTextColor);
	}

	public void setPrefixTextColor(ColorStateList prefixTextColor){
		mPrefixTextColor = prefixTextColor;
	}
	
	/** 
	 * Sets knob widget validity status
	 * @param isValid New knob validity status
	 */
	public void setValid(boolean isValid) {
	    if (mIsValid != isValid) {
	        mIsValid = isValid;
	        refreshDrawableState();
	    }
	}
	
	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
	    // One extra slot is reserved so that mergeDrawableStates has room to append STATE_INVALID.
	    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
	    if (!mIsValid) {
	        mergeDrawableStates(drawableState, STATE_INVALID);
	    }
	    return drawableState;
	}

    private class TextDrawable extends Drawable {
    	
    	private String mText = "";
    	
    	public TextDrawable(String text){
    		mText = text;
    		// The bounds give the compound drawable slot its size: the measured prefix width plus
    		// 2 pixels, and the text size as height.
    		setBounds(0, 0, 
    				(int) getPaint().measureText(mText) + 2,
    				(int)getTextSize());
    	}
    	
    	@Override
    	public void draw(Canvas canvas) {
    		final Paint p = getPaint();
    		// The color follows the EditText's current drawable state, including the invalid
    		// state; 0 is returned when the color list has no match.
    		p.setColor(mPrefixTextColor.getColorForState(getDrawableState(), 0));
    		int line_bounds = getLineBounds(0, null);
    		// The prefix is drawn on the baseline of the first text line, shifted by the top of
    		// the canvas clip.
    		canvas.drawText(mText, 0, line_bounds + canvas.getClipBounds().top, p);
    	}
    	
    	/**
    	 * Alpha and color filter requests are ignored, and opacity is always reported as
    	 * translucent.
    	 */
    	@Override
    	public void setAlpha(int alpha) {
    	}
    	
    	@Override
    	public void setColorFilter(ColorFilter cf) {
    	}
    	
    	@Override
    	public int getOpacity() {
    		return PixelFormat.TRANSLUCENT;
    	}
    }
}

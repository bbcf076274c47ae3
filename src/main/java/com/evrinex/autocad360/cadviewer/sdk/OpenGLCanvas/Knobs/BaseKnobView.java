package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;

/**
 * Contains basic knob information
 */
public abstract class BaseKnobView extends RelativeLayout {
	/** Knob data. This is updated on every update event. */
	public ADToolKnob mKnobData;
	
	/**
	 * Flag set once the knob has been laid out for the first time
	 */
	protected boolean mKnobLayoutReady;
	
	/**
	 * Constructor.
	 * @param knobData Base knob data.
	 */
	public BaseKnobView(Context context, ADToolKnob knobData) {
		super(context);
		mKnobLayoutReady = false;
		// mKnobData is assigned before setupKnobView runs, because subclasses such as SnapKnob
		// read it there.
		mKnobData = knobData;
		this.setVisibility(View.INVISIBLE); //we need to hide the views when we have never got update event for them
		setupKnobView();
		this.setLayerType(RelativeLayout.LAYER_TYPE_SOFTWARE, null);
		addOnLayoutChangeListener(new OnLayoutChangeListener() {
			
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
					int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// The first layout pass sets the flag, and the listener removes itself, so this
				// runs only once.
				mKnobLayoutReady = true;
				BaseKnobView.this.removeOnLayoutChangeListener(this);
			}
		});
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
	
	/**
	 * Returns the knob data.
	 */
	public ADToolKnob getKnobData() {
	    return mKnobData;
	}
	
    /**
     * Sets the knob data and positions the knob centered on its location.
     * Ignored until the knob has been laid out.
     * 
     * @param knobData A utility knob representation containing its data.
     */
	public void setKnobData(ADToolKnob knobData) {
	    // Before the first layout the measured size is unknown, so the update is dropped entirely.
	    // mKnobData keeps the constructor value and the knob stays invisible.
	    if (mKnobLayoutReady == true) {
		    this.mKnobData = knobData;
	        this.setSelected(knobData.isSelected);
	        this.setRotation((float) Math.toDegrees(knobData.knobRotateAngleInRadians));
	        // This centers the knob on its location. E.g. location (100, 50) with a 40x40 measured
	        // size gives x = 80, y = 30.
	        this.setX(this.mKnobData.location.x - (this.getMeasuredWidth()/2));
	        this.setY(this.mKnobData.location.y - (this.getMeasuredHeight()/2));
	        
	        this.setVisibility(View.VISIBLE);
	    }
	}
	
	/**
	 * Calculates X offset.
	 */
	public int offsetX() {
	    // how far the knob sticks out of the parent horizontally
	    int parentWidth = ((View)this.getParent()).getWidth();
        
        Rect frame = viewFrame(this);

        // The result is negative in both cases. E.g. a left of -12 returns -12, and a right of
        // 1100 in a 1080-wide parent returns -20. The knob needs a parent View.
        if (frame.left < 0) {
            return frame.left;
        }
        
        else if (frame.right > parentWidth) {
            return parentWidth - frame.right;
        }
	    
	    return 0;
	}
	
    /**
     * Calculates Y offset.
     * 
     * @param parentHeight Parent's height.
     */
	public int offsetY(int parentHeight) {
        Rect frame = viewFrame(this);
       
	    // The result is positive on overflow, e.g. bottom 1950 with parentHeight 1920 returns 30.
	    if (frame.bottom > parentHeight) {
	        return frame.bottom - parentHeight;
	    }
	    
	    return 0;
	}
	
	/**
	 * Calculates a view's frame in screen coordinates.
	 */
	public Rect viewFrame(View view) {
       int[] location = new int[2];
       view.getLocationOnScreen(location);
       return new Rect(location[0],
                       location[1],
                       location[0] + view.getWidth(),
                       location[1] + view.getHeight());
	}
	
	/**
	 * Based on the knob's data this creates the drawing for the knob.
	 */
	public abstract void setupKnobView();
}

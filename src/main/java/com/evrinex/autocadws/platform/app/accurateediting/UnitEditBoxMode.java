/*
 * Shared base for the view and edit modes of a unit edit box. Each mode is placed inside its
 * RelativeLayout parent by margins derived from a fixed 48 dp height and a width that subclasses
 * report as fixed space plus measured text.
 */
package com.evrinex.autocadws.platform.app.accurateediting;

import android.content.Context;
import android.os.Build;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.platform.services.graphics.AndroidGraphicsServices;

public abstract class UnitEditBoxMode extends RelativeLayout {
    
    private static final int VIEW_HEIGHT_DP = 48;
    
    protected UnitEditBox unitBoxContainer;
    
    protected int realViewHeight;
    protected int emptyViewWidth;
    
    public UnitEditBoxMode(Context context, UnitEditBox unitBoxContainer) {
        super(context);
        this.setClipChildren(false);
        this.unitBoxContainer = unitBoxContainer;
        realViewHeight = (int)Math.round(VIEW_HEIGHT_DP * AndroidGraphicsServices.dpToPixelsFactor());
    }
    
    abstract public void setValues(UnitEditBoxParams params);

    /**
     * Needs existing RelativeLayout params, so the view must already be added to its parent.
     * Example: px 300, width 150 and height 96 give leftMargin 225 and topMargin py - 96, so the
     * box sits above the point and is centered on it.
     */
    public void updateLayoutParams(double px, double py) {
        LayoutParams lp = (LayoutParams) this.getLayoutParams();
        if (unitBoxContainer.getKnobAngle() == -90 && Build.VERSION.SDK_INT < 11) {
            // Vertical knob on API < 11: place the box left of the point, vertically centered on it
            lp.leftMargin = (int) Math.round(px) - calculateRealViewWidth();
            lp.topMargin = (int) Math.round(py) - realViewHeight / 2;
        } else {
            // Place the box above the point, horizontally centered on it
            lp.leftMargin = (int) Math.round(px) - calculateRealViewWidth() / 2;
            lp.topMargin = (int) Math.round(py) - realViewHeight;
        }
        
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        // Save the parameters with the view
        this.setLayoutParams(lp);
    }

    private int calculateRealViewWidth() {
        return getEmptyViewWidth()  + getTextWidth();
    }

    abstract public int getEmptyViewWidth();

    abstract public int getTextWidth();
}

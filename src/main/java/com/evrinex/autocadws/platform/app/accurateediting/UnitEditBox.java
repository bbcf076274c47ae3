package com.evrinex.autocadws.platform.app.accurateediting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.drawing.toolbar.UnitEditToolbarEditText;
import com.evrinex.autocadws.platform.app.drawing.tools.Tools;

/**
 * A unit edit box layout that is rendered next to the active knob and displays data for it, either in view mode or
 * in edit mode.
 */
public class UnitEditBox extends RelativeLayout {
    private int knobIndex;

    private double knobOriginalX;
    private double knobOriginalY;
    private double knobAngle;
    private double knobScreenX;
    private double knobScreenY;

    private DrawingActivity drawingActivity;
    private UnitEditBoxEditMode editMode;
    private UnitEditBoxViewMode viewMode;
    
    /**
     * The context must be a DrawingActivity. Both modes start hidden at (0,0), and show() later
     * picks which one is visible.
     */
    public UnitEditBox(Context context, double knobAngle, double t_knobX, double t_KnobY, int index) {
        super(context);
        
        this.setContentDescription("unit edit box");
        
        // Clip nothing out of this view. This means that children UnitEditBoxMode views can be drawn outside their area.
        this.setClipChildren(false);
        
        this.knobAngle = knobAngle;
        this.knobOriginalX = t_knobX;
        this.knobOriginalY = t_KnobY;
        this.knobIndex = index;
        
        // This cast throws ClassCastException for any context that is not a DrawingActivity.
        drawingActivity = (DrawingActivity) context;
        
        editMode = new UnitEditBoxEditMode(getContext(), this);
        viewMode = new UnitEditBoxViewMode(getContext(), this);
        
        editMode.setVisibility(View.GONE);
        viewMode.setVisibility(View.GONE);
        
        this.addView(editMode);
        this.addView(viewMode);
        
        // This must run after addView, because updateLayoutParams casts the layout params that
        // addView assigns to each child.
        editMode.updateLayoutParams(0,0);
        viewMode.updateLayoutParams(0,0);
    }

    public DrawingActivity getDrawingActivity() {
        return drawingActivity;
    }

    /**
     * The data type is set first so that the edit layout built by showEditMode uses it.
     * setKnobPosition resets screen coordinates, which drops any earlier transformation.
     */
    public void show(UnitEditBoxParams params) {
        editMode.setToolDataType(params.getToolDataType());
        setKnobPosition(params.getX(), params.getY());
        if (drawingActivity.isInAccurateEditing() == false)
            showViewMode(params);
        else
            showEditMode();
        updateLayoutPosition();
        setVisibility(View.VISIBLE);
    }

    public void showViewMode(UnitEditBoxParams params) {
        int currentToolId = drawingActivity.currentToolId();
        // These tools always get a Done button, whatever the caller passed, and the flag is
        // written into the caller's params object.
        if (currentToolId == Tools.DRAW_POLYLINE ||
            currentToolId == Tools.TRANSFORM_PASTE ||
            currentToolId == Tools.TRANSFORM_COPY)
            params.setEnableDone(true);

        viewMode.setValues(params);
        displayViewLayout();
    }

    public void showEditMode() {
        // Displays the edit mode UI for this unit edit box and gives it focus
        editMode.setupLayout();
        displayEditLayout();
        updateLayoutPosition();
        editMode.requestFocus();
    }
    
    public void showNoFocusEditMode() {
        editMode.setupLayout();
        displayEditLayout();
        updateLayoutPosition();
        // Unlike showEditMode, this requests no focus and passes the view mode's label text to the
        // unit toolbar.
        drawingActivity.getDrawingView().getToolbarView().getUnitEditToolbar().updateUnitToolbar(viewMode.getLabelText(),
                drawingActivity.getCurrentToolCallback(), drawingActivity.getCurrentInputType(), this);
    }

    @SuppressLint("NewApi")
    public void setTransformation(float scale, float pivotY, float transX, float transY) {
        // Position this edit box at the scaled down point.
        knobScreenX = knobOriginalX * scale + transX;
        // X scales about 0 and Y about pivotY. For example, scale 0.5, pivotY 800, original Y 400
        // and transY 0 give 0.5*800 + 0.5*400 = 600. Original X 300 with transX 10 gives 160.
        knobScreenY = (1 - scale) * pivotY + knobOriginalY * scale + transY;
        
        // setPivotX and setPivotY exist only from API 11, so older devices keep the default pivot.
        if (Build.VERSION.SDK_INT >= 11) {
            setPivotX((float) knobScreenX);
            setPivotY((float) knobScreenY);
        }
        updateLayoutPosition();
    }
    
    public UnitEditToolbarEditText getMainEditText() {
        return editMode.getMainEditText();
    }
    
    public UnitEditToolbarEditText getSecondaryEditText() {
        return editMode.getSecondaryEditText();
    }
    
    public void doneClicked() {
        drawingActivity.getDrawingView().unitsBoxDoneClicked();
    }

    public void destroy()
    {
        // After destroy, any method that reaches drawingActivity throws NullPointerException.
        drawingActivity = null;
    }

    private void displayViewLayout() {
        // Prepares the view layout for displaying (but does not display it)
        editMode.setVisibility(View.GONE);
        viewMode.setVisibility(View.VISIBLE);
    }

    private void displayEditLayout() {
        // Prepares the edit layout for displaying (but does not display it)
        viewMode.setVisibility(View.GONE);
        editMode.setVisibility(View.VISIBLE);
    }

    private void setKnobPosition(double t_knobX, double t_knobY) {
        // Set both screen and original coordinates to be equal
        this.knobOriginalX = t_knobX;
        this.knobOriginalY = t_knobY;

        this.knobScreenX = knobOriginalX;
        this.knobScreenY = knobOriginalY;
    }

    public void updateLayoutPosition() {
        // Layout the unit edit box component at the knob's coordinates. This method can be called by a child view when
        // its size has changed and the unit edit box needs to adjust its position according to the knob's location.
        viewMode.updateLayoutParams(knobScreenX, knobScreenY);
        editMode.updateLayoutParams(knobScreenX, knobScreenY);
    }

    public double getKnobScreenX() {
        return knobScreenX;
    }

    public int getKnobIndex() {
        return knobIndex;
    }

    public double getKnobAngle() {
        return knobAngle;
    }

    public int getKnobHeight() {
        // Uses the taller of the two children, since either one may be the mode on screen.
        return Math.max(viewMode.getHeight(), editMode.getHeight());
    }

    public double getKnobScreenY() {
        return knobScreenY;
    }
}

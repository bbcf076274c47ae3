/*
 * Base view for a knob on the canvas. Subclasses build their content in setupKnobView, and
 * setKnobData rotates, selects, positions and reveals the view around the knob's location. offsetX
 * and offsetY measure, in screen pixels, how far the view reaches past its parent's sides or past
 * a given bottom edge. Edit events go to the single EditEventListener set on the view.
 */
package com.lanvavex.core.OpenGLCanvas.Knobs;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanvavex.core.Editing.Tools.ADToolConstants;
import com.lanvavex.core.Editing.Tools.ADToolData;
import com.lanvavex.core.Editing.Tools.ADToolKnob;

// base view for input knobs placed on the canvas
public abstract class BaseInputKnob extends RelativeLayout {
    public ADToolKnob mKnobData;
    public EditEventListener mListener;

    public BaseInputKnob(Context context) {
        super(context);
        // Hidden until setKnobData runs after layout, when the view has a size it can be centered
        // by.
        setVisibility(INVISIBLE);
        // This runs before the subclass constructor body, so subclass fields initialized in their
        // declarations are not yet set.
        setupKnobView();
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    public abstract void setupKnobView();

    public void setEditEventListener(EditEventListener listener) {
        mListener = listener;
    }

    public ADToolKnob getKnobData() {
        return mKnobData;
    }

    public void setKnobData(ADToolKnob knob) {
        mKnobData = knob;
        this.setSelected(knob.isSelected);
        setRotation((float) Math.toDegrees(knob.knobRotateAngleInRadians));

        // Before the first layout the width is 0, so only the data, selection and rotation are
        // applied and the view stays invisible.
        if (this.getWidth() > 0) { //means the knob already has been layouted
            if (mKnobData.knobType == ADToolConstants.ADToolKnobTypes.ADToolKnobTypeEditText) { //we need to change the origin - center to left
                // Edit-text knobs give their left edge, so x is shifted by half the width to
                // become the center. For example, x 100 and width 40 give 120, then setX(100).
                // This changes the knob data object itself.
                knob.location.x = knob.location.x + this.getWidth() / 2;
            }

            this.setX(mKnobData.location.x - this.getWidth() / 2);
            this.setY(mKnobData.location.y - this.getHeight() / 2);
            this.setVisibility(VISIBLE);
        }
    }


    //returns the positive offset by which the view frame's bottom exceeds bottomIgnore
    public int offsetY(int bottomIgnore) {
        // Uses screen coordinates: a bottom of 900 with bottomIgnore 800 gives 100, and a bottom
        // at or above the limit gives 0.
        Rect frame = viewFrame(this);

        int offset = 0;
        if (frame.bottom > bottomIgnore) {
            offset = frame.bottom - bottomIgnore;
        }
        return offset;
    }

    public int offsetX() {
        int width = ((View) this.getParent()).getWidth();

        Rect frame = viewFrame(this);

        // Negative when the view overflows either side: left -30 gives -30, and right 1100 in a
        // 1080-wide parent gives -20. Inside both edges it gives 0.
        int offset = 0;
        if (frame.left < 0)
            offset = frame.left;
        else if (frame.right > width) {
            offset = width - frame.right;
        }
        return offset;
    }

    public Rect viewFrame(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }


    public interface EditEventListener {
        void onEdit(BaseInputKnob sender, boolean isValid, ADToolData data);

        void onEditEnd(BaseInputKnob sender, ADToolData data);

        void onEditStart(BaseInputKnob sender);
    }

}

/*
 * Serves as the base for knob overlays: the view starts invisible and wrap-sized, a subclass
 * builds its children in setupKnobView during this constructor, and setKnobData rotates and
 * positions it once laid out. Helpers report how far its screen frame overhangs the parent or a
 * soft keyboard.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;

public abstract class BaseInputKnob extends RelativeLayout
{
    protected ADToolKnob mKnobData;

    protected EditEventListener mListener;

    public BaseInputKnob(Context context)
    {
        super(context);
        setVisibility(View.INVISIBLE);
        setupKnobView();

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setEditEventListener(EditEventListener listener)
    {
        mListener = listener;
    }

    public ADToolKnob getKnobData()
    {
        return mKnobData;
    }

    public void setKnobData(ADToolKnob knobData)
    {
        mKnobData = knobData;
        setSelected(knobData.isSelected);
        float rotateAngle = (float) Math.toDegrees(knobData.knobRotateAngleInRadians);

        setRotation(rotateAngle);

        // Placement waits for layout: with zero width the knob is neither moved nor shown.
        if (getWidth() > 0)
        {
            if(knobData.knobType == ADToolConstants.ADToolKnobTypes.ADToolKnobTypeEditText)
                knobData.location.x += getWidth() / 2;
            setX(knobData.location.x - getWidth() / 2);
            setY(knobData.location.y - getHeight() / 2);
            setVisibility(VISIBLE);
        }
    }

    public abstract void setupKnobView();

    /**
     * Returns a negative shift when the frame crosses either side: left at -30 gives -30, and
     * right at 1080 against a parent 1000 wide gives -80.
     */
    public int offsetX()
    {
        // Width of the parent view
        int screenWidth = ((View) this.getParent()).getWidth();

        int offsetX = 0;

        Rect rc = this.viewFrame(this);

        if (rc.left < 0)
        {
            offsetX = rc.left;
        }
        else if (rc.right > screenWidth)
        {
            offsetX = screenWidth - rc.right;
        }
        else
        {
            offsetX = 0;
        }

        return offsetX;
    }

    /**
     * Returns how far the frame's bottom lies below softKeyboardTop, e.g. bottom 900 and top 800
     * give 100, otherwise 0.
     */
    public int offsetY(int softKeyboardTop)
    {
        int offsetY = 0;

        Rect rc = this.viewFrame(this);

        if (rc.bottom > softKeyboardTop)
        {
            offsetY = rc.bottom - softKeyboardTop;
        }
        else
        {
            offsetY = 0;
        }

        return offsetY;
    }

    public Rect viewFrame(View view)
    {
        int[] pos = new int[2];

        view.getLocationOnScreen(pos);
        Rect ret = new Rect(pos[0], pos[1], pos[0] + view.getWidth(), pos[1] + view.getHeight());

        return ret;
    }

    public interface EditEventListener
    {
        public void onEditStart(BaseInputKnob inputKnob);

        public void onEditEnd(BaseInputKnob inputKnob, ADToolData newToolData);

        public void onEdit(BaseInputKnob inputKnob, boolean finalValid, ADToolData prospectiveToolData);
    }
}

package com.evrinex.autocadws.view.touch;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * A touch on the end drawable of the sign-in forms' password field (its eye icon), widened by
 * extraTouchArea pixels, is a click on it: onDrawableClick, which by default toggles the password's
 * visibility (togglePasswordVisibility). Other touches go to the field.
 */
public abstract class DrawableTouchListener implements View.OnTouchListener {

    public int extraTouchArea;

    private final EditText field;

    public DrawableTouchListener(EditText field) {
        this.field = field;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable end = field.getCompoundDrawables()[2];
        if (end == null || event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        int left = field.getWidth() - field.getPaddingRight() - end.getBounds().width() - extraTouchArea;
        return event.getX() >= left && onDrawableClick();
    }

    public boolean onDrawableClick() {
        return togglePasswordVisibility();
    }

    public boolean togglePasswordVisibility() {
        return false;
    }
}

/*
 * Radio button whose background is a two-layer drawable, an underline and a background shape,
 * recolored to show the touch and checked state. Colors come either from constructor arguments or
 * from styled attributes, and every change goes through applyColors, which builds a new mutated
 * drawable each time. A press applies the selected pair at once. Release or cancel restores the
 * normal pair only while the button is neither checked nor selected, and setChecked switches
 * between the two pairs.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;

import com.evrinex.autocadws.R;

/**
 * Class that extends the {@link RadioButton} switching its background and underline colors when the view is touched or checked.
 */
public class CustomRadioButtonWithUnderline extends RadioButton {
    /**
     * A color of -1 counts as unset: applyColors swaps in the c9 background or the c79 underline
     * resource instead. Because -1 is also opaque white (0xFFFFFFFF) as an ARGB int, a white color
     * is replaced the same way.
     */
    int normalBgColor;
    int selectedBgColor = -1;
    int normalUnderlineColor;
    int selectedUnderlineColor = -1;

    /**
     * Applies the given colors as the normal pair right away. The selected pair stays -1, so
     * pressing or checking shows the c9 background and the c79 underline.
     */
    public CustomRadioButtonWithUnderline(Context context, int colorUnderlineSelected, int colorBgSelected) {
        super(context);
        applyColors(colorBgSelected, colorUnderlineSelected);
        normalBgColor = colorBgSelected;
        selectedBgColor = -1;
        normalUnderlineColor = colorUnderlineSelected;
    }

    /**
     * Same as the constructor above, but with explicit colors for the pressed and checked state.
     */
    public CustomRadioButtonWithUnderline(Context context, int colorUnderlineSelected, int colorBgSelected, int colorUnderlineSelectedWhenActive, int colorBgSelectedWhenActive) {
        super(context);
        applyColors(colorBgSelected, colorUnderlineSelected);
        normalBgColor = colorBgSelected;
        selectedBgColor = colorBgSelectedWhenActive;
        normalUnderlineColor = colorUnderlineSelected;
        selectedUnderlineColor = colorUnderlineSelectedWhenActive;
    }

    public CustomRadioButtonWithUnderline(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        readStyleAttributes(ctx, attrs);
    }

    public CustomRadioButtonWithUnderline(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStyleAttributes(context, attrs);
    }

    public void setSelectedColorBg(int color) {
        selectedBgColor = color;
    }

    public void setSelectedUnderlineColor(int color) {
        selectedUnderlineColor = color;
    }

    /**
     * When the user touch the view, the selected colors are applied, to indicate that
     * the user performed a click operation on this object.
     *
     * @param motionEvent the event that happened on this object.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The base handling runs first and its result is returned unchanged, so clicking and
        // checking still work and the recoloring below only adds feedback.
        boolean superTouch = super.onTouchEvent(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (isEnabled()) {
                applyColors(selectedBgColor, selectedUnderlineColor);
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // A checked or selected button keeps its selected colors after the finger lifts.
            if (isEnabled() && !isSelected() && !isChecked()) {
                applyColors(normalBgColor, normalUnderlineColor);
            }
        }
        return superTouch;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (checked) {
            applyColors(selectedBgColor, selectedUnderlineColor);
        } else {
            applyColors(normalBgColor, normalUnderlineColor);
        }
    }

    @SuppressWarnings("deprecation")
    private void applyColors(int bgColor, int underlineColor) {
        // mutate() gives this copy its own state, so recoloring it does not change the drawable
        // shared by other views that load the same resource.
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.background_with_underline).mutate();

        // Layer 0 is recolored as the underline and layer 1 as the background shape, so the
        // resource must keep that layer order.
        GradientDrawable underline = (GradientDrawable) layerDrawable.getDrawable(0);
        if (underlineColor == -1) underlineColor = getResources().getColor(R.color.c79);
        underline.setColor(underlineColor);

        GradientDrawable bgShape = (GradientDrawable) layerDrawable.getDrawable(1);
        if (bgColor == -1) bgColor = getResources().getColor(R.color.c9);
        bgShape.setColor(bgColor);

        // setBackground exists from API 16 (Jelly Bean), and older devices need the deprecated
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(layerDrawable);
        } else {
            //noinspection deprecation
            setBackgroundDrawable(layerDrawable);
        }
    }

    @SuppressWarnings("deprecation")
    private void readStyleAttributes(Context ctx, AttributeSet attrs) {
        int[] a = {0};
        TypedArray arr = ctx.getTheme().obtainStyledAttributes(attrs, R.styleable.custom_button_with_underline_attrs, a[0], 0);

        try {
            // Both background attributes default to c9 and both underline attributes to c79, so a
            // button without these attributes looks the same pressed or not.
            normalBgColor = arr.getColor(0, ctx.getResources().getColor(R.color.c9));
            selectedBgColor = arr.getColor(1, ctx.getResources().getColor(R.color.c9));
            selectedUnderlineColor = arr.getColor(3, ctx.getResources().getColor(R.color.c79));
            normalUnderlineColor = arr.getColor(2, ctx.getResources().getColor(R.color.c79));
            applyColors(normalBgColor, normalUnderlineColor);
        } finally {
            arr.recycle();
        }
    }
}

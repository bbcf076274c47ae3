/*
 * A menu row made of a title and a coloured bar. It is inflated from a layout and configured from
 * XML attributes: a title string, a pressed bar colour and a left icon. Touch events set the
 * selected state directly: a press selects the row, moving outside its drawing rectangle deselects
 * it, and lifting or cancelling deselects it. setSelected switches the bar between the pressed
 * colour and the c4 colour. The rectangle used for the touch test is refreshed on each layout.
 */
package com.evrinex.autocadws.view.customViews.WebDav;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.util.Utils;

/**
 * WebDav menu row
 */
public class WebDavMenuRow extends RelativeLayout {
    private TextView titleView;
    private Rect bounds;
    private View barView;
    private int barPressedColor;

    public WebDavMenuRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the row stays empty and none of the fields are set; onLayout
        // returns early for the same reason.
        if (isInEditMode()) {
            return;
        }

        inflate(context, R.layout.webdav_single_row_layout, this);
        bounds = new Rect();
        titleView = (TextView) this.findViewById(R.id.webDavTitle);
        barView = this.findViewById(R.id.webDavBar);
        barPressedColor = R.color.c4;

        // Attributes are read by their position in the styleable: 0 is the title, 1 the pressed
        // colour and 2 the left drawable.
        final TypedArray ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.webdav_row_attrs,
                0,
                0
        );
        try {
            this.setTitle(ta.getString(0));
            // If the attribute is missing, the pressed colour falls back to c4, the same colour as
            // the unselected bar, so a press then shows no visible change.
            this.setBarPressedColor(ta.getColor(1, getResources().getColor(R.color.c4)));
            this.setDrawableLeft(ta.getDrawable(2));
        } finally {
            // Recycling in finally releases the TypedArray even if one of the setters throws.
            ta.recycle();
        }
    }

    private void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (isInEditMode()) {
            return;
        }
        // The rectangle is in this view's own coordinates, the same space as the event's getX and
        // getY in onTouchEvent.
        this.getDrawingRect(bounds);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            barView.setBackgroundColor(barPressedColor);
        } else {
            barView.setBackgroundColor(getResources().getColor(R.color.c4));
        }
    }

    private void setDrawableLeft(final Drawable drawableLeft) {
        this.titleView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        // The 10 dp gap is converted to pixels for the current screen density.
        this.titleView.setCompoundDrawablePadding(Utils.dpToPx(getContext(), 10));
    }

    private void setBarPressedColor(final int barPressedColor) {
        this.barPressedColor = barPressedColor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass handler runs first, so default touch handling such as clicks is kept, and
        // its result is returned unchanged.
        final boolean res = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.setSelected(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (bounds.contains((int) event.getX(), (int) event.getY())) {
                this.setSelected(true);
            } else {
                // Moved outside bounds.
                this.setSelected(false);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.setSelected(false);
        }

        return res;
    }
}

/*
 * Collapsible hint header: a title, a scrollable description and a toggle. Each tap flips the
 * public expanded flag and the toggle label between the questionMark and x strings, then animates
 * the description's height to hint_height or to 0 over 200 ms through HeightAnimation. The
 * animation is started on this layout but resizes only the description view. Other classes read
 * and write expanded and toggleButton directly, as GPSToolView.resetView does, so the flag and the
 * label must change together.
 */
package com.evrinex.autocadws.components.ToolBar;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;

public class ToolbarHint extends LinearLayout {

    /**
     * Height in pixels, from R.dimen.hint_height, that the description grows to when expanded.
     */
    public int expandedHeight;
    public boolean expanded;
    public TextView toggleButton;
    public TextView titleView;
    public TextView descriptionView;

    public ToolbarHint(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.old_design_toolbar_hint_view, this);

        toggleButton = (TextView) findViewById(R.id.hintToggle);
        toggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (expanded) {
                    expanded = false;
                    toggleButton.setText(getContext().getString(R.string.questionMark));
                    ToolbarHint.this.startAnimation(new HeightAnimation(descriptionView, 0, 200));
                } else {
                    expanded = true;
                    toggleButton.setText(getContext().getString(R.string.x));
                    ToolbarHint.this.startAnimation(new HeightAnimation(descriptionView, expandedHeight, 200));
                }
            }
        });

        setOrientation(VERTICAL);
        setClickable(true);

        titleView = (TextView) findViewById(R.id.hintTitle);
        descriptionView = (TextView) findViewById(R.id.hintDescription);
        // Lets hint text longer than expandedHeight scroll inside the fixed-height description
        // instead of being cut off.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        expandedHeight = getResources().getDimensionPixelSize(R.dimen.hint_height);
    }

    public void collapse() {
        if (expanded) {
            expanded = false;
            toggleButton.setText(getContext().getString(R.string.questionMark));
            ToolbarHint.this.startAnimation(new HeightAnimation(descriptionView, 0, 200));
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setHint(String hint) {
        descriptionView.setText(hint);
        // Resets any scroll left over from the previous hint, so new text always starts at its
        // top.
        descriptionView.scrollTo(0, 0);
    }

    /**
     * Animates a view's layout height. An endHeight above 0 means expand from 0; an endHeight of 0
     * means collapse from the view's current height, then hide the view.
     */
    public static class HeightAnimation extends Animation {
        public int startHeight;
        public int endHeight;
        public int heightDelta;
        public View target;
        public boolean expanding;

        public HeightAnimation(View target, int endHeight, int duration) {
            setDuration(duration);
            expanding = (endHeight > 0);

            if (expanding) {
                // The height is forced to 0 and the view made visible before the first frame, so
                // the growth starts from nothing even if the view was GONE.
                target.getLayoutParams().height = 0;
                target.setVisibility(View.VISIBLE);
                startHeight = 0;
            } else {
                // Collapsing starts from the measured height, so a partly expanded view shrinks
                // smoothly from wherever it is.
                startHeight = target.getHeight();
            }

            this.target = target;
            this.endHeight = endHeight;
            heightDelta = endHeight - startHeight;
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation of the height. Expanding to 300 px, a time of 0.5 gives 0 + 150
            // = 150. Collapsing from 300 px, the delta is -300, so a time of 0.25 gives 300 - 75 =
            // 225.
            target.getLayoutParams().height = startHeight + (int) (heightDelta * interpolatedTime);

            // collapsing
            if (!expanding && interpolatedTime >= 1) {
                // Hiding only on the final frame keeps the shrinking visible; afterwards the view
                // takes no space even if its layout height were not exactly 0.
                target.setVisibility(View.GONE);
            }

            target.requestLayout();
        }
    }
}

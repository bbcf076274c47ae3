/*
 * A two-option toggle: an indicator view sits behind two labels, and selectOption moves it to the
 * chosen side, recolours the labels and reports the new index to the listener. Index 0 is the
 * first option and 1 the second; a new instance starts at 1. The animated path slides the
 * indicator by half the view's width and changes colours at the start and end of the slide. The
 * other path places the indicator with gravity and sets both colours at once. Both paths cast the
 * listener set through setOnToggleListener to PlanToggleListener, and initViews gives the view
 * returned by getRootView() a ToggleRootClickListener.
 */
package com.evrinex.autocadws.components.Subscription;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.evrinex.autocadws.R;

import app.main.client.ui.subscription.PlanToggleListener;
import app.main.client.ui.subscription.ToggleRootClickListener;

public class SlidingToggleView extends PercentFrameLayout {

    public ToggleListener toggleListener;
    public View optionsToggle;
    public TextView firstOption;
    public TextView secondOption;
    /**
     * Set to true when a slide starts and back to false when it ends, both inside the animator
     * callbacks below.
     */
    public boolean animating;
    /**
     * Starts at 1, so the second option counts as selected until selectOption is called.
     */
    public int selectedOption = 1;

    public SlidingToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public final void initViews(Context context) {
        inflate(context, R.layout.sliding_toggle_view, this);
        optionsToggle = findViewById(R.id.optionsToggle);
        firstOption = findViewById(R.id.firstOption);
        secondOption = findViewById(R.id.secondOption);

        getRootView().setOnClickListener(new ToggleRootClickListener(this));
    }

    public void selectOption(int option, boolean animated) {
        // Stored before any animation begins, so the callbacks below read the new option rather
        // than the old one.
        selectedOption = option;

        if(animated) {
            // xBy moves the indicator relative to where it is now. On a 400 px wide toggle, option
            // 0 moves it 200 px left and option 1 moves it 200 px right. Integer division drops
            // the remainder, so a width of 401 also gives 200.
            optionsToggle.animate().xBy((option == 0 ? -getWidth() : getWidth()) / 2).setDuration(animated ? 250 : 0).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // When the slide starts, only the option being left is greyed. The new option
                    // is highlighted in onAnimationEnd, once the indicator has arrived.
                    animating = true;
                    if (selectedOption == 1) {
                        firstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c9E9E9E));
                    } else {
                        secondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c9E9E9E));
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener hears about the change only here, after the slide has finished.
                    animating = false;
                    if (selectedOption == 1) {
                        secondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c0696D7));
                    } else {
                        firstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c0696D7));
                    }
                    ((PlanToggleListener) toggleListener).onToggle(selectedOption);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } else {
            // Without animation the indicator is placed by gravity rather than by translation.
            // The selected option is highlighted and the other one is greyed.
            FrameLayout.LayoutParams layoutParams = (PercentFrameLayout.LayoutParams) optionsToggle.getLayoutParams();
            // Gravity pins the indicator to the left edge for option 0 and to the right edge for
            // option 1.
            layoutParams.gravity = option == 0 ? Gravity.LEFT : Gravity.RIGHT;
            // Any offset left by an earlier animated slide is cleared; otherwise it would add to
            // the position set by gravity.
            optionsToggle.setTranslationX(0);
            // Setting the params again makes the view lay out afresh, so the new gravity takes
            // effect.
            optionsToggle.setLayoutParams(layoutParams);
            if (selectedOption == 1) {
                firstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c9E9E9E));
                secondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c0696D7));
            } else {
                secondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c9E9E9E));
                firstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c0696D7));
            }
            ((PlanToggleListener) toggleListener).onToggle(selectedOption);
        }

    }

    public void setFirstOptionTitle(String title) {
        firstOption.setText(title);
    }

    public void setOnToggleListener(ToggleListener listener) {
        this.toggleListener = listener;
    }

    public void setSecondOptionTitle(String title) {
        secondOption.setText(title);
    }

    /**
     * Declares no methods; selectOption casts the stored listener to PlanToggleListener to call
     * onToggle.
     */
    public interface ToggleListener {
    }
}

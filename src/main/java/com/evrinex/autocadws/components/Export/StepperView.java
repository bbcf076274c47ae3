/*
 * Shows progress through a two-step export flow. On tablets it shows two clickable step views with
 * a separator, and on phones a single text label. Clicks on the steps are passed to the back and
 * next buttons of the ExportStepperController set as the listener. setSecondStepActive colors the
 * second step's circle and sets the phone label to step one or two of two.
 */
package com.evrinex.autocadws.components.Export;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.view.customViews.CircleTextView;

import app.core.ui.components.export.ExportStepperController;

public class StepperView extends LinearLayout {

    public final int inactiveColor;
    public final int activeColor;
    public final CircleTextView secondStepCircle;
    public final TextView phoneStepper;
    public StepperListener stepperListener;

    public StepperView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.stepper_view, this);

        setGravity(Gravity.CENTER_VERTICAL);
        final boolean isTwoPane = getResources().getBoolean(R.bool.isTablet);
        this.activeColor = ContextCompat.getColor(getContext(), R.color.c389FD5);
        this.inactiveColor = ContextCompat.getColor(getContext(), R.color.cDDDDDD);
        this.secondStepCircle = (CircleTextView) findViewById(R.id.secondStepCircle);
        this.phoneStepper = (TextView) findViewById(R.id.phoneStepper);
        final View stepSeparator = findViewById(R.id.stepSeparator);
        final View firstStep = findViewById(R.id.firstStep);
        firstStep.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener must be an ExportStepperController and must be set before any
                // click; going back happens only while the flipper shows child 1, the second step.
                ExportStepperController exportListener = (ExportStepperController) StepperView.this.stepperListener;
                if (exportListener.stepsFlipper.getDisplayedChild() == 1) {
                    exportListener.backButton.callOnClick();
                }
            }
        });

        final View secondStep = findViewById(R.id.secondStep);
        secondStep.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ExportStepperController) StepperView.this.stepperListener).nextButton.callOnClick();

            }
        });

        // The isTablet flag chooses the layout: the text label on phones, the two steps and the
        // separator on tablets.
        this.phoneStepper.setVisibility(isTwoPane ? GONE : VISIBLE);
        firstStep.setVisibility(isTwoPane ? VISIBLE : GONE);
        secondStep.setVisibility(isTwoPane ? VISIBLE : GONE);
        stepSeparator.setVisibility(isTwoPane ? VISIBLE : GONE);
    }

    public void setStepperListener(final StepperListener stepperListener) {
        this.stepperListener = stepperListener;
    }

    public void setSecondStepActive(boolean isActive) {
        this.secondStepCircle.setBackgroundColor(isActive ? this.activeColor : this.inactiveColor);
        this.phoneStepper.setText(isActive ? getContext().getString(R.string.stepTwoOfTwo) : getContext().getString(R.string.stepOneOfTwo));
    }

    public interface StepperListener {}
}

package app.core.ui.components.export;

import android.view.View;
import android.widget.ViewAnimator;

import com.evrinex.autocadws.components.Export.StepperView;

/**
 * Drives the export's two steps: the flipper shows the step's page, and the stepper marks the
 * second step while that page is shown. The next and back buttons move between them; the
 * stepper's own step views press those buttons.
 */
public class ExportStepperController implements StepperView.StepperListener {
    public final StepperView stepper;
    public final ViewAnimator stepsFlipper;
    public final View backButton;
    public final View nextButton;

    public ExportStepperController(StepperView stepper, ViewAnimator stepsFlipper, View backButton, View nextButton) {
        this.stepper = stepper;
        this.stepsFlipper = stepsFlipper;
        this.backButton = backButton;
        this.nextButton = nextButton;
        stepper.setStepperListener(this);
        nextButton.setOnClickListener(v -> showStep(1));
        backButton.setOnClickListener(v -> showStep(0));
        showStep(stepsFlipper.getDisplayedChild());
    }

    public void showStep(int step) {
        stepsFlipper.setDisplayedChild(step);
        stepper.setSecondStepActive(step == 1);
    }
}

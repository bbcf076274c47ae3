package cloud;

import app.cloud2.DialogAction;

/**
 * Screen event that opens the trial onboarding, with the questionnaires shown when enabled.
 */
public final class TrialQuestionnaireEvent extends DialogAction {
    public final boolean enabled;

    public TrialQuestionnaireEvent(boolean enabled) {
        this.enabled = enabled;
    }
}

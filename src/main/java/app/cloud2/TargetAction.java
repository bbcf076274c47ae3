package app.cloud2;

import dialogs.ActionTarget;

/**
 * Dialog action pairing a target with whether it is enabled.
 */
public final class TargetAction extends DialogAction {
    
    public final ActionTarget target;

    public final boolean enabled;

    public TargetAction(ActionTarget actionTarget, boolean z) {
        this.target = actionTarget;
        this.enabled = z;
    }
}

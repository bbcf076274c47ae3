/*
 * A DialogAction carrying a LicenseErrorType target and an enabled flag, both set once. The target
 * may be null.
 */
package app.cloud2;

import app.dialogs.LicenseErrorType;

public final class TargetAction extends DialogAction {
    
    public final LicenseErrorType target;

    public final boolean enabled;

    public TargetAction(LicenseErrorType actionTarget, boolean z) {
        this.target = actionTarget;
        this.enabled = z;
    }
}

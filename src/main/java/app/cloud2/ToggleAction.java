/*
 * Dialog action whose checked and enabled flags both take the one constructor value.
 */
package app.cloud2;

public final class ToggleAction extends DialogAction {
    public final boolean checked;
    public final boolean enabled;

    public ToggleAction(boolean z) {
        this.checked = z;
        this.enabled = z;
    }
}

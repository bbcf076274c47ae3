package app.cloud2;

/**
 * Dialog action carrying the new checked state of a toggle.
 */
public final class ToggleAction extends DialogAction {
    public final boolean checked;

    public ToggleAction(boolean z) {
        this.checked = z;
    }
}

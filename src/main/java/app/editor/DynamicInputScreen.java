package app.editor;

import app.cloud2.DialogAction;

/**
 * Screen action: opens dynamic input for the given heads-up window.
 */
public final class DynamicInputScreen extends DialogAction {
    public final int activeWindow;

    public DynamicInputScreen(int activeWindow) {
        this.activeWindow = activeWindow;
    }
}

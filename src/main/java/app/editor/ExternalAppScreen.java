package app.editor;

import app.cloud2.DialogAction;

/**
 * Screen action: opens the given target (a URL or package) in another app.
 */
public final class ExternalAppScreen extends DialogAction {
    public final String target;

    public ExternalAppScreen(String target) {
        this.target = target;
    }
}

package app.editor;

import app.cloud2.DialogAction;

/**
 * Screen action: leaves the editor for the sign-in root screen.
 */
public final class ReturnToRootScreen extends DialogAction {
}

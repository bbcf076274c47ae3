package app.editor;

import app.cloud2.DialogAction;

/**
 * Screen action: tells the user that saving the drawing failed.
 */
public final class SaveFailedAction extends DialogAction {
}

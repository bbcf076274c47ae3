package app.editor;

import app.cloud2.DialogAction;

/**
 * Screen action: tells the user that dynamic input is not available now.
 */
public final class DynamicInputUnavailableScreen extends DialogAction {
}

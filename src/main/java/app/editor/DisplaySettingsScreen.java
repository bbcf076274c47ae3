package app.editor;

import app.cloud2.DialogAction;

/**
 * Screen action: opens the system display settings.
 */
public final class DisplaySettingsScreen extends DialogAction {
}

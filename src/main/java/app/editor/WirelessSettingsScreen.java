package app.editor;

import app.cloud2.DialogAction;

/**
 * Screen action: opens the system wireless settings.
 */
public final class WirelessSettingsScreen extends DialogAction {
}

package app.editor;

import app.cloud2.DialogAction;

/**
 * Screen action: opens the editor's external help page.
 */
public final class ExternalPageScreen extends DialogAction {
}

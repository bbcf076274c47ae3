package app.editor;

import app.cloud2.DialogAction;

/**
 * Screen action: tells the user that a shared markup trace could not be opened.
 */
public final class TraceOpenFailedScreen extends DialogAction {
}

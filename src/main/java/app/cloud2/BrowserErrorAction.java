package app.cloud2;

/**
 * Navigation event sent when sign-in failed because no supported browser is present; the root
 * screen then shows the unsupported-browser dialog.
 */
public final class BrowserErrorAction extends DialogAction {
}

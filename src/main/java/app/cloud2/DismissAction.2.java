package app.cloud2;

/**
 * Carries no data, so receivers act on the type alone.
 */
public final class DismissAction extends UiAction {
}

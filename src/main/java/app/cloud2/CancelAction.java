package app.cloud2;

/**
 * Payload-free dialog action, identified only by its class.
 */
public final class CancelAction extends DialogAction {
}

package input;

/**
 * Told when the long-press timer that a finger's down armed runs out before up or cancel.
 */
public interface PendingTimeoutCallback {
    void onPendingTimeout();
}

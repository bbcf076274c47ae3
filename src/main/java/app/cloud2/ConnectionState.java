package app.cloud2;

/**
 * Link state of a recent item with its storage: reachable, not reachable, or not yet known.
 */
public enum ConnectionState {
    CONNECTED,
    DISCONNECTED,
    PENDING
}

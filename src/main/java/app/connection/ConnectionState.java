package app.connection;

/**
 * Result of a connection attempt to a measuring device, in the order the device flow maps it:
 * connected, the attempt failed, or the device went away.
 */
public enum ConnectionState {
    CONNECTED,
    FAILED_CONNECTING,
    DISCONNECTED
}

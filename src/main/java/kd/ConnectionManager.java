package kd;

/**
 * WifiDeviceManager's companion: holds no state of its own.
 */
public final class ConnectionManager {
}

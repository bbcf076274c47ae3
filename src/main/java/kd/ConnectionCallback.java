package kd;

/**
 * Told when a connection attempt made through WifiDeviceManager ends.
 */
public interface ConnectionCallback {
    void onConnectionResult(boolean connected);
}

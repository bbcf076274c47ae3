/*
 * Callback that receives a ConnectionManager together with an integer result.
 */
package app.bluetooth;

public interface ConnectionListener {
    void onResult(ConnectionManager connectionManager, int i);
}

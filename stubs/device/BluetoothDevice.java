// Stand-in for the laser distance meter SDK's device (not served here; no device is ever found),
// the same device the device list shows (app.bluetooth.ConnectionManager): its address, the
// listeners told of its connection, and connect/disconnect. With no device behind it here,
// connecting fails.
package device;

import app.bluetooth.ConnectionManager;
import retry.RetryPolicy;

public class BluetoothDevice extends ConnectionManager {
    public final String address;
    public Object listener;
    public Object stateListener;
    public RetryPolicy retryPolicy;

    public BluetoothDevice(String address, String name, int state) {
        super(address, name, state);
        this.address = address;
    }

    public void connect() {
        throw new IllegalStateException("No distance meter is connected");
    }

    public void disconnect() {
        state = 1;
    }

    /** Releases the device: it is disconnected and its listeners are dropped. */
    public void destroy() {
        disconnect();
        listener = null;
        stateListener = null;
    }
}

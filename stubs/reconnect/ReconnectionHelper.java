// Stand-in for the laser distance meter SDK (not served here; no device is ever found): reconnects a dropped device on
// its own handler thread; with no device behind it here, start() only reports the device as not
// reconnected by leaving it inactive.
package reconnect;

import android.content.Context;
import android.os.Handler;

import device.BluetoothDevice;
import retry.RetryPolicy;

public final class ReconnectionHelper {
    public boolean active;
    public BluetoothDevice device;
    public Context context;
    public Object registry;
    public Handler handler;
    public Object listener;
    public RetryPolicy retryPolicy;

    public void start() {
        active = false;
    }
}

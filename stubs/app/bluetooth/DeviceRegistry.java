// Stand-in for the laser distance meter SDK (not served here; no device is ever found): the registry of found devices,
// one per process; its listener is told of discoveries and connection results.
package app.bluetooth;

import android.content.Context;

import retry.RetryPolicy;

public final class DeviceRegistry {
    private static DeviceRegistry instance;

    public final Context context;
    public Object listener;
    public Object errorListener;
    public Object stateListener;
    public RetryPolicy retryPolicy;
    private boolean prepared;

    private DeviceRegistry(Context context) {
        this.context = context;
    }

    public static synchronized DeviceRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceRegistry(context.getApplicationContext());
        }
        return instance;
    }

    /** Readies scanning; the listeners must be set before. */
    public void prepare(Context context) {
        prepared = true;
    }

    /** Looks for the last device again; none is ever found here, so no listener is told of one. */
    public void reconnect(Context context) {
        if (!prepared) {
            throw new IllegalStateException("prepare() must run before reconnect()");
        }
    }
}

// Stand-in for the laser distance meter SDK (not served here; no device is ever found): the registry of found devices,
// one per process; its listener is told of discoveries and connection results.
package app.bluetooth;

import android.content.Context;

import java.util.ArrayList;

import app.ble.BleScanner;
import app.wifi.WifiScanner;
import retry.RetryPolicy;

public final class DeviceRegistry {
    private static DeviceRegistry instance;

    public final Context context;
    public Object listener;
    public Object errorListener;
    public Object stateListener;
    public RetryPolicy retryPolicy;
    /** The devices found so far; none is ever found here. */
    public final ArrayList devices = new ArrayList();
    /** The Wi-Fi and BLE scanners, made while scanning is registered. */
    public WifiScanner wifiScanner;
    public BleScanner bleScanner;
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

    /** Starts scanning for devices over Wi-Fi and BLE. */
    public void register(Context context) {
        prepared = true;
        wifiScanner = new WifiScanner();
        wifiScanner.active = true;
        bleScanner = new BleScanner();
        bleScanner.active = true;
    }

    /** Stops scanning; found devices stay listed. */
    public void stop() {
        if (wifiScanner != null) {
            wifiScanner.stop();
        }
        if (bleScanner != null) {
            bleScanner.stop();
        }
    }
}

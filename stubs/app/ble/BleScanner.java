// Stand-in for the laser distance meter SDK's Bluetooth LE scanner (the SDK is not served here; no
// device is ever found): stop() ends its scanning.
package app.ble;

public final class BleScanner {
    public boolean active;

    public void stop() {
        active = false;
    }
}

// Stand-in for the laser distance meter SDK's Wi-Fi hotspot scanner (the SDK is not served here; no
// device is ever found): stop() ends its scanning.
package app.wifi;

public final class WifiScanner {
    public boolean active;

    public void stop() {
        active = false;
    }
}

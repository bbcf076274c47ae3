// Stand-in for the laser distance meter SDK's Wi-Fi hotspot scanner (the SDK is not served here; no
// device is ever found): stop() ends its scanning; the scan timer calls scan() again while shouldScan is set.
package app.wifi;

public final class WifiScanner {
    public boolean active;
    public boolean shouldScan;

    public void scan() {
        active = true;
    }

    public void stop() {
        active = false;
    }
}

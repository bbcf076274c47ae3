// Stand-in for the laser distance meter SDK's Bluetooth scan controller (the SDK is not served here;
// no device is ever found): the scan timer calls scan() again while shouldScan is set.
package app.scanning;

public final class ScanController {
    public boolean active;
    public boolean shouldScan;

    public void scan() {
        active = true;
    }

    public void stop() {
        active = false;
    }
}

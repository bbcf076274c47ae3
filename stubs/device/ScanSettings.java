// Stand-in for the laser distance meter SDK (not served here; no device is ever found): how the SDK scans.
package device;

public final class ScanSettings {
    public boolean scanning;
    public boolean pairable;
    public boolean discoverable;
}

// Stand-in for the laser distance meter SDK (not served here; no device is ever found): the SDK's settings: the device
// name patterns it accepts, its log level and switches, and its scan settings.
package config;

import java.util.regex.Pattern;

import device.ScanSettings;

public final class DeviceNameFilter {
    public static Pattern[] patterns = new Pattern[0];
    public static int logLevel;
    public static boolean verbose;
    public static boolean debug;
    public static boolean info;
    public static boolean warn;
    public static boolean error;
    public static final ScanSettings settings = new ScanSettings();

    private DeviceNameFilter() {
    }
}

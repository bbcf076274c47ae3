// Stand-in for the laser distance meter SDK (not served here; no device is ever found): names of the Wi-Fi command
// set's commands.
package config;

public final class WifiCommands {
    public static final String Terminator = "Terminator";

    private WifiCommands() {
    }
}

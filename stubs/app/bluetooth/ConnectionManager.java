// Stand-in for the Leica laser distance meter SDK's device (the SDK is not served): the id, name and
// connection state that the device list and the connect/disconnect flow read.
package app.bluetooth;

public class ConnectionManager {
    /** The device's address, which identifies it in the list. */
    public String deviceId;
    /** The advertised name; null until the device reports one. */
    public String deviceName;
    /** Connection state: 0 not known yet, 1 disconnected, 2 connected. */
    public int state;

    public ConnectionManager(String deviceId, String deviceName, int state) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.state = state;
    }

    /** Looks for the device again; with no device behind it here, it stays disconnected. */
    public void reconnect() {
        state = 1;
    }
}

// Stand-in for the laser distance meter SDK (not served here; no device is ever found): told of each device found.
package device;

public interface DeviceDiscoveryListener {
    void onDeviceFound(BluetoothDevice device);
}

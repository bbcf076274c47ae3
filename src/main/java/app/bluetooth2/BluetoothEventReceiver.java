/*
 * Receives Bluetooth broadcasts for a ScanController, and eventType, fixed at construction,
 * selects which kind is handled. Type 0 follows bond-state changes and releases the controller's
 * static pairing or unbonding latches. Type 1 reports finished discovery to the controller while
 * it is scanning. Type 2 hands newly ACL-connected devices whose names pass DeviceNameFilter to
 * handleDevice. Any other type handles ACL disconnects by removing the device from the listener's
 * available-device maps.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import devices.DeviceNameFilter;
import logging.AppLog;

import java.util.concurrent.ConcurrentHashMap;

public final class BluetoothEventReceiver extends BroadcastReceiver {
    /**
     * Values 0, 1 and 2 have their own cases; every other value runs the disconnect branch.
     */
    public final int eventType;
    public final ScanController owner;

    public BluetoothEventReceiver(ScanController scanResultContext, int scenario) {
        this.eventType = scenario;
        this.owner = scanResultContext;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BluetoothDevice bluetoothDevice = null;
        switch (this.eventType) {
            case 0:
                bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                // Both extras read as -1 when the intent does not carry them.
                int intExtra = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
                int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", -1);

                AppLog.log(2, this.owner.logPrefix + "deviceName: " + bluetoothDevice.getName() + ", bondState: " + intExtra + ", previous Bond State: " + intExtra2);

                // 10 and 12 are the Android BOND_NONE and BOND_BONDED states; counting down lets a
                // thread waiting on that latch continue. Other states, such as bonding in
                // progress, and null latches are only logged.
                if (intExtra == 10) {
                    if (ScanController.unBondingLatch != null) {
                        AppLog.log(2, "unBondingLatch Countdown.");
                        ScanController.unBondingLatch.countDown();
                        break;
                    }
                } else if (intExtra == 12) {
                    if (ScanController.pairingLatch != null) {
                        AppLog.log(2, "pairingLatch Countdown.");
                        ScanController.pairingLatch.countDown();
                        break;
                    }
                }
                break;

            case 1:
                // Any other action is ignored, and a finished discovery is forwarded only while
                // the owner's scanning flag is set.
                if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(intent.getAction())) {

                    if (this.owner.scanning) {
                        this.owner.onDiscoveryFinished();
                    }
                    break;
                }
                break;
            case 2: {
                AppLog.log(2, " Detected Device. ");
                String action = intent.getAction();
                BluetoothDevice bluetoothDevice2 = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A missing device extra is logged and nothing else happens.
                if (bluetoothDevice2 != null) {
                    AppLog.log(1, "Device: " + bluetoothDevice2.getName() + " Action: " + action);

                    if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {

                        // Devices whose names fail the filter are logged but never passed to the
                        // owner.
                        if (DeviceNameFilter.matches(bluetoothDevice2.getName())) {
                            String deviceName = bluetoothDevice2.getName();
                            this.owner.handleDevice(deviceName, bluetoothDevice2, false, true);
                        }
                    }
                }
                else {
                    AppLog.log(2, " Detected Device is null.");
                }
                break;
            }
            default:

                AppLog.log(2, " Device Disconnected. ");
                String action = intent.getAction();
                BluetoothDevice bluetoothDevice3 = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                if (bluetoothDevice3 != null) {
                    AppLog.log(1, "Device: " + bluetoothDevice3.getName() + " Action: " + action);

                    if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {

                        if (DeviceNameFilter.matches(bluetoothDevice3.getName())) {

                            // The key joins name and address with "+++", so a device named Pad
                            // gives "Pad+++" followed by its address; removal only succeeds when
                            // the maps use the same form.
                            String deviceId = bluetoothDevice3.getName() + "+++" + bluetoothDevice3.getAddress();
                            AppLog.log(1, "DeviceId: " + deviceId);

                            // Without a listener there are no maps to update, so the disconnect is
                            // only logged.
                            if (this.owner.listener != null) {
                                AppLog.log(2, "BLE device disconnected in settings, tell listener now");
                                ConcurrentHashMap<?, ?> availableDevicesAcl = this.owner.listener.availableDevicesAcl;
                                ConcurrentHashMap<?, ?> availableDevices = this.owner.listener.availableDevices;
                                // Each map is checked separately, so a device present in only one
                                // of them is still removed from it, and the log line appears only
                                // when an entry was present.
                                if (availableDevices.containsKey(deviceId)) {
                                    availableDevices.remove(deviceId);
                                    AppLog.log(2, "Device removed from availableDevices_hm");
                                }
                                if (availableDevicesAcl.containsKey(deviceId)) {
                                    availableDevicesAcl.remove(deviceId);
                                    AppLog.log(2, "Device removed from availableDevices_ACL");
                                }
                            }
                            else {
                                AppLog.log(1, "available BLE device found, but no listener is set");
                            }
                        }
                    }
                }
                else {
                    AppLog.log(2, " Detected Device is null.");
                }
                break;
        }
    }

}

/*
 * Runs one of four tasks on a DeviceRegistry, chosen by the kind fixed at construction: kind 0
 * processes the connector, kind 1 refreshes the monitor, and kind 2 rescans, while any other value
 * processes the updater. The rescan stops any scan in progress, registers each bonded device whose
 * name passes DeviceNameFilter and that reports itself connected, then fetches the adapter's LE
 * scanner and starts a new scan.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

import app.bluetooth2.ScanController;
import devices.DeviceNameFilter;
import logging.AppLog;

public final class ActionRunnable implements Runnable {

    public ActionRunnable(DeviceRegistry deviceRegistry, int kind) {
        this.kind = kind;
        this.owner = deviceRegistry;
    }


    @Override
    public final void run() {
        // Only 0, 1 and 2 have their own cases, so negative values and anything above 2 all fall
        // to the updater.
        switch (this.kind) {
            case 0:
                this.owner.connector.process();
                return;
            case 1:
                this.owner.monitor.refresh();
                return;
            case 2:
                ScanController scanController = this.owner.scanController;
                BluetoothAdapter bluetoothAdapter = scanController.bluetoothAdapter;
                // The running scan is stopped so that the startScan call at the end begins a fresh
                // scan.
                if (scanController.scanning) {
                    AppLog.log(1, "is already shouldScan ");
                    scanController.stopScan();
                }
                for (BluetoothDevice next : bluetoothAdapter.getBondedDevices()) {
                    String name = next.getName();
                    // Devices with a null or empty name are skipped before the filter is
                    // consulted.
                    if (name != null && name.length() >= 1 && DeviceNameFilter.matches(name)) {
                        boolean isConnected;
                        // BluetoothDevice.isConnected is hidden, so it is called by reflection.
                        try {
                            Method m = next.getClass().getMethod("isConnected", (Class[]) null);
                            isConnected = (Boolean) m.invoke(next, (Object[]) null);
                        } catch (Exception e) {
                            // A reflection failure ends the whole run with an exception, so
                            // devices after this one are not added and no scan is started.
                            throw new IllegalStateException(e);
                        }
                        if (isConnected) {
                            scanController.addDevice(name, next, false, false);
                        }
                    }
                }
                // The LE scanner is read from the adapter on every rescan and stored before
                // startScan is called.
                scanController.leScanner = bluetoothAdapter.getBluetoothLeScanner();
                scanController.startScan();
                return;
            default:
                this.owner.updater.process();
        }
    }
    public final int kind;
    public final DeviceRegistry owner;
}

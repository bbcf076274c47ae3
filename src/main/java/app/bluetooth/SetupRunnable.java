/*
 * Runnable for a ConnectionManager in which kind 0 performs setup and every other kind calls
 * update. Setup prepares the manager, gives the device holder the context, and makes the manager
 * its connection, notification and reconnection listener. It then applies the manager's settings,
 * registers a kind-0 DispatchingReceiver for adapter state changes once, and starts the holder
 * with scanning set from the manager.
 */
package app.bluetooth;

import android.content.Context;
import android.content.IntentFilter;

import app.bluetooth2.ScanController;
import connection.BleDeviceListenerHolder;
import logging.AppLog;

public final class SetupRunnable implements Runnable {


    public SetupRunnable(ConnectionManager connectionManager, int kind) {
        this.kind = kind;
        this.owner = connectionManager;
    }


    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                ConnectionManager connectionManager = this.owner;
                Context context = connectionManager.context;
                // A null context skips the holder setup and the receiver and scan steps below.
                if (context == null) {
                   AppLog.log(8, "Context must not be null");
                   return;
                } else {
                    // Order matters: prepare runs before the holder gets the context and
                    // listeners, and settings are applied last, after wiring.
                    connectionManager.prepare();
                    connectionManager.deviceHolder.setContext(context);
                    BleDeviceListenerHolder bleDeviceListenerHolder = connectionManager.deviceHolder;
                    bleDeviceListenerHolder.connectionListener = connectionManager;
                    bleDeviceListenerHolder.notificationListener = connectionManager;
                    bleDeviceListenerHolder.reconnectionListener = connectionManager;
                    connectionManager.deviceHolder.applySettings(connectionManager.settings);
                    AppLog.log(2, "Connection Manager Setup");
                }
                // Registering only while the field is null keeps repeated setup runs from adding a
                // second receiver for the same action.
                if (connectionManager.adapterStateReceiver == null) {
                    connectionManager.adapterStateReceiver = new DispatchingReceiver(0, connectionManager);
                    AppLog.log(1, "bluetoothAdapterChangedReceiver start registering");
                    IntentFilter intentFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
                    connectionManager.context.registerReceiver(connectionManager.adapterStateReceiver, intentFilter);
                    AppLog.log(2, "bluetoothAdapterChangedReceiver registered");
                }
                // The cast requires the device holder to be a ScanController, and scanEnabled is
                // set before start so that start sees the current value.
                ScanController scanController = (ScanController) connectionManager.deviceHolder;
                scanController.scanEnabled = connectionManager.isScanEnabled();
                connectionManager.deviceHolder.start();
                return;
            // Kinds 1 and 2 and any other value all call update in the same way.
            case 1:
               this.owner.update();
                return;
            case 2:
                this.owner.update();
                return;
            default:
                this.owner.update();
        }
    }

    public final ConnectionManager owner;
    public final int kind;

}

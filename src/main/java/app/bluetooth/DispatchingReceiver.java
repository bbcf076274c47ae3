/*
 * Routes Android broadcasts to one of six handlers, chosen by the kind fixed at construction, and
 * casts the stored target to the type each branch needs. Kind 0 handles Bluetooth adapter state
 * for a ConnectionManager. Kind 1 handles measurement trigger notices for an
 * AppMeasurementReceiverHost. Kind 2 forwards event bundles to an EventTracker, kind 3 refreshes a
 * LayersBindingFactory, and kind 4 handles Wi-Fi scan results for a WifiScanner. Any other kind
 * handles update install state for a ListenerRegistry. If kind and target do not match, the cast
 * throws a ClassCastException on the first broadcast.
 */
package app.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.BaseBundle;

import support.FilesFragmentCompanion;

import app.signin.LoginHolder;
import app.signin.SignInViewModel;

import app.analytics.ValueFlagEvent;
import app.cloud2.EmptyEventC;
import app.delegate.AppMeasurementReceiverHost;
import app.delegate.FlagState;
import app.delegate.ItemCallback;
import app.delegate.MeasurementLogger;
import app.tasks.TaskRunner;

import com.google.android.gms.internal.measurement.r8;
import com.google.android.play.core.install.zza;

import layers.LayersBindingFactory;

import tracking.EventTracker;

import errors.BluetoothError;
import callbacks.ConnectionCallback;
import devices.DeviceNameFilter;
import connection.WifiScanner;
import logging.AppLog;
import views.ViewBindings;
import listeners.ListenerRegistry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

// Shared receiver; kind selects which broadcast is handled for which target.
public final class DispatchingReceiver extends BroadcastReceiver {
    /**
     * The caller must pair kind with the matching target type; negative kinds and kinds above 4
     * reach the ListenerRegistry branch.
     */
    public DispatchingReceiver(int kind, Object target) {
        this.kind =  kind;
        this.target = target;
    }

    /**
     * Shortcut that fixes kind at 1, the measurement branch.
     */
    public DispatchingReceiver(AppMeasurementReceiverHost appMeasurementReceiverHost) {
        this.kind = 1;
        this.target = appMeasurementReceiverHost;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                ConnectionManager connectionManager = (ConnectionManager) this.target;
                String action = intent.getAction();
                AppLog.log(2, " action: " + action);
                if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                    // The extra defaults to Integer.MIN_VALUE when absent, which lands in the
                    // default case and logs "Unknown State". Values 10 to 13 are
                    // BluetoothAdapter's off, turning-on, on and turning-off states.
                    switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE)) {
                        // Off (10) and turning off (13) are handled alike: the manager is told
                        // first, then any registered callback receives error 6102.
                        case 10:
                        case 13:
                            AppLog.log(2, "action STATE OFF: ".concat(String.valueOf(action)));
                            connectionManager.onBluetoothOff();
                            ConnectionCallback connectionCallback = connectionManager.connectionCallback;
                            if (connectionCallback != null) {
                                connectionCallback.onError(new BluetoothError(6102, "BluetoothAdapter is not enabled. "), null);
                                return;
                            }
                            // Reads the error table; the value is not used.
                            HashMap codes = BluetoothError.codes;
                            return;
                        case 11:
                            AppLog.log(2, "action STATE TURNING ON: ".concat(String.valueOf(action)));
                            return;
                        case 12:
                            AppLog.log(2, "action STATE ON: ".concat(String.valueOf(action)));
                            return;
                        default:
                            AppLog.log(8, "Unknown State");
                            return;
                    }
                }
                return;
            }
            case 1: {
                AppMeasurementReceiverHost appMeasurementReceiverHost = (AppMeasurementReceiverHost) this.target;
                // A null intent or action, or any action other than the triggers notice, is only
                // logged as a warning. ensureInitialized is called before each use of the logger.
                if (intent == null) {
                    MeasurementLogger measurementLogger = appMeasurementReceiverHost.logger;
                    AppMeasurementReceiverHost.ensureInitialized(measurementLogger);
                    measurementLogger.warning.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    MeasurementLogger measurementLogger = appMeasurementReceiverHost.logger;
                    AppMeasurementReceiverHost.ensureInitialized(measurementLogger);
                    measurementLogger.warning.log("App receiver called with null action");
                } else if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    MeasurementLogger measurementLogger = appMeasurementReceiverHost.logger;
                    AppMeasurementReceiverHost.ensureInitialized(measurementLogger);
                    measurementLogger.warning.log("App receiver called with unknown action");
                } else {
                    r8.a();
                    // Only when this flag is enabled is a TaskRunner built with 10 and this host
                    // as its target handed to the worker. When the flag is off, the broadcast has
                    // no further effect.
                    if (appMeasurementReceiverHost.config.isEnabled((String) null, FlagState.triggersAvailable)) {
                        MeasurementLogger measurementLogger = appMeasurementReceiverHost.logger;
                        AppMeasurementReceiverHost.ensureInitialized(measurementLogger);
                        measurementLogger.verbose.log("App receiver notified triggers are available");
                        ItemCallback itemCallback = appMeasurementReceiverHost.worker;
                        AppMeasurementReceiverHost.ensureInitialized(itemCallback);
                        TaskRunner taskRunner = new TaskRunner(10);
                        taskRunner.target = appMeasurementReceiverHost;
                        itemCallback.execute(taskRunner);
                    }
                }
                return;
            }
            case 2: {
                // Each entry of the event_args bundle is copied into the JSON properties, and a
                // key that cannot be added is logged and skipped. The event is tracked under
                // event_name prefixed with "$", so "open" becomes "$open" and a missing name
                // becomes "$null".
                JSONObject properties = new JSONObject();
                BaseBundle bundleExtra = intent.getBundleExtra("event_args");
                if (bundleExtra != null) {
                    for (String key : bundleExtra.keySet()) {
                        try {
                            properties.put(key, bundleExtra.get(key));
                        } catch (JSONException e) {
                            ViewBindings.warn("MixpanelAPI.AL", "failed to add key \"" + key + "\" to properties for tracking bolts event", e);
                        }
                    }
                }
                ((EventTracker) this.target).trackEvent(properties, "$".concat(String.valueOf(intent.getStringExtra("event_name"))));
                return;
            }
            // The target is refreshed on every broadcast this receiver gets, whatever its action.
            case 3:
                ((LayersBindingFactory) this.target).refresh();
                return;
            case 4: {
                WifiScanner wifiScanner = (WifiScanner) this.target;
                // An inactive scanner that has been asked to stop is only stopped. Otherwise only
                // SCAN_RESULTS actions are processed, and other actions are ignored.
                if (!wifiScanner.active && wifiScanner.shouldStop) {
                    wifiScanner.stop();
                } else if (intent.getAction().equals("android.net.wifi.SCAN_RESULTS")) {
                    AppLog.log(1, "Called listDistoSSIDS");
                    // The scanner's lock is held while scanResults is replaced and devices are
                    // added. finishScan(1, true) is called even when getScanResults returns null.
                    synchronized (wifiScanner) {
                        wifiScanner.scanResults = wifiScanner.wifiManager.getScanResults();
                        if (wifiScanner.scanResults != null) {
                            for (int i = 0; i < wifiScanner.scanResults.size(); i++) {
                                String ssid = ((ScanResult) wifiScanner.scanResults.get(i)).SSID;
                                AppLog.log(1, "WLAN: " + ssid);
                                // SSIDs go through the same DeviceNameFilter that the Bluetooth
                                // rescan applies to bonded device names.
                                if (DeviceNameFilter.matches(ssid)) {
                                    wifiScanner.addDevice(ssid);
                                }
                            }
                        }
                        wifiScanner.finishScan(1, true);
                    }
                    return;
                } else {
                    return;
                }
                return;
            }
            default: {
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                // Broadcasts that carry another package's name are only logged.
                if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    listenerRegistry.logger.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                } else {
                    listenerRegistry.logger.log("List of extras in received intent:");
                    for (String key : intent.getExtras().keySet()) {
                        FilesFragmentCompanion filesFragmentCompanion = listenerRegistry.logger;
                        filesFragmentCompanion.log("Key: %s; value: %s", key, intent.getExtras().get(key));
                    }
                    listenerRegistry.logger.log("List of extras in received intent needed by fromUpdateIntent:");
                    listenerRegistry.logger.log("Key: %s; value: %s", "install.status", Integer.valueOf(intent.getIntExtra("install.status", 0)));
                    listenerRegistry.logger.log("Key: %s; value: %s", "error.code", Integer.valueOf(intent.getIntExtra("error.code", 0)));
                    // Each missing extra defaults to 0, and a missing package name stays null in
                    // the built state.
                    int installStatus = intent.getIntExtra("install.status", 0);
                    long bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0);
                    long totalBytesToDownload = intent.getLongExtra("total.bytes.to.download", 0);
                    int errorCode = intent.getIntExtra("error.code", 0);
                    String packageName = intent.getStringExtra("package.name");
                    zza installState = new zza(installStatus, bytesDownloaded, totalBytesToDownload, errorCode, packageName);
                    listenerRegistry.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
                    synchronized (listenerRegistry) {
                        // Listeners are iterated over a copy taken under the registry's lock, so
                        // changes to the set during dispatch do not disturb the loop. Each
                        // listener's view model gets a navigation event only when the state's a
                        // field is 11; other values send nothing.
                        Iterator it = new HashSet(listenerRegistry.listeners).iterator();
                        while (it.hasNext()) {
                            LoginHolder loginHolder = (LoginHolder) it.next();
                            SignInViewModel viewModel = loginHolder.fragment;
                            if (installState.a == 11) {
                                viewModel.navigationEvents.send(new ValueFlagEvent(new EmptyEventC()));
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Not checked for null; each branch casts it to its own type.
     */
    public final Object target;
    public final int kind;

}

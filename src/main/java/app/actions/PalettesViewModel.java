/*
 * Holds the state that the settings palette reads: loading, errors, device connection, scanning
 * and the model and paper backgrounds, plus the two lists of colors offered for those backgrounds.
 * The constructor registers this object as a background color listener on the drawing's fallback
 * color source and starts a task on the main dispatcher. When the hardware checks pass, it also
 * attaches itself to the device manager, gives it a new timer and starts a scan. The color
 * callbacks map each incoming color onto a known BackgroundColor before setting the matching
 * state. onCleared unregisters, then tears down the scanners, devices, timer and manager
 * references.
 */
package app.actions;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.k0_2;

import java.util.ArrayList;
import java.util.Timer;

import app.action.BackgroundTask;
import app.analytics.AnalyticsReporter;
import app.ble.BleScanner;
import app.cad.command.AcadColor;
import app.bluetooth.ConnectionManager;
import app.canvas.ServiceRegistry;
import app.cloud2.DistoDevicesStatus;
import app.cloud2.BackgroundColor;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.ProviderTypeLookup;
import app.cloud2.ThrottleGate;
import kd.WifiDeviceManager;
import app.listeners.BackgroundColorListener;
import app.preferences2.PreferenceStorage;
import app.bluetooth.DeviceRegistry;
import device.BluetoothDevice;
import app.text.StringHelpers;
import userattributes.UserInfoAttribute;
import app.wifi.WifiScanner;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PalettesViewModel extends ViewModel implements BackgroundColorListener {
    /**
     * Holds the last flag accepted by setScanning; it is left unchanged when a call is skipped.
     */
    public boolean scanEnabled;
    /**
     * True from a successful start in the constructor until onCleared, and stays false when
     * devices are unsupported.
     */
    public boolean isRunning;
    public final Context context;
    public final AnalyticsReporter analyticsManager;
    public final ServiceRegistry drawing;
    public final WifiDeviceManager leicaManager;
    public final PreferenceStorage prefs;
    public final ThrottleGate distoConnectionRateLimiter;
    public final CoroutinesDispatcherProvider coroutinesDispatcher;
    public final k0_2 isLoading;
    public final k0_2 errorMessage;
    public final k0_2 isConnected;
    public final k0_2 isScanning;
    public final k0_2 modelBackground;
    public final k0_2 paperBackground;
    /**
     * AcadColor values for the model background choices, in the listed BackgroundColor order;
     * PaletteObserver passes this list when marking the selection.
     */
    public final ArrayList modelBackgroundColors;
    public final ArrayList paperBackgroundColors;
    /**
     * Decided once in the constructor from hardware features, and never changed afterwards.
     */
    public final boolean isLeicaSupported;

    public PalettesViewModel(Context context, AnalyticsReporter analyticsReporter, ServiceRegistry drawing, WifiDeviceManager wifiDeviceManager, PreferenceStorage preferenceStorage, ThrottleGate throttleGate, CoroutinesDispatcherProvider coroutinesDispatcher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsReporter, "analyticsManager");
        Intrinsics.checkNotNullParameter(drawing, "drawing");
        Intrinsics.checkNotNullParameter(wifiDeviceManager, "leicaManager");
        Intrinsics.checkNotNullParameter(preferenceStorage, "prefs");
        Intrinsics.checkNotNullParameter(throttleGate, "distoConnectionRateLimiter");
        Intrinsics.checkNotNullParameter(coroutinesDispatcher, "coroutinesDispatcher");
        this.context = context;
        this.analyticsManager = analyticsReporter;
        this.drawing = drawing;
        this.leicaManager = wifiDeviceManager;
        this.prefs = preferenceStorage;
        this.distoConnectionRateLimiter = throttleGate;
        this.coroutinesDispatcher = coroutinesDispatcher;
        this.isLoading = new k0_2();
        this.errorMessage = new k0_2();
        this.isConnected = new k0_2();
        this.isScanning = new k0_2();
        this.modelBackground = new k0_2();
        this.paperBackground = new k0_2();
        BackgroundColor.Companion.getClass();
        Iterable modelColors = (Iterable) CollectionsKt.listOf(new BackgroundColor[]{BackgroundColor.BLACK, BackgroundColor.WHITE, BackgroundColor.CHARCOAL, BackgroundColor.VELLUM, BackgroundColor.CREAM, BackgroundColor.SLATE, BackgroundColor.DARK_SLATE, BackgroundColor.LIGHT_SLATE});
        // collectionSizeOrDefault returns the list's own size here (8), so the ArrayList is sized
        // once; 10 is only the fallback for inputs that are not collections.
        ArrayList modelColorList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modelColors, 10));
        for (BackgroundColor backgroundColor : (Iterable<BackgroundColor>) modelColors) {
            modelColorList.add(backgroundColor.toAcadColor(this.context));
        }
        this.modelBackgroundColors = modelColorList;
        BackgroundColor.Companion.getClass();
        // Seven paper choices. Unlike the model list, this one has PARCHMENT, BLUELINE and
        // BLUEPRINT and lacks CHARCOAL and the slate shades.
        Iterable paperColors = (Iterable) CollectionsKt.listOf(new BackgroundColor[]{BackgroundColor.BLACK, BackgroundColor.WHITE, BackgroundColor.VELLUM, BackgroundColor.PARCHMENT, BackgroundColor.CREAM, BackgroundColor.BLUELINE, BackgroundColor.BLUEPRINT});
        ArrayList paperColorList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paperColors, 10));
        for (BackgroundColor backgroundColor : (Iterable<BackgroundColor>) paperColors) {
            paperColorList.add(backgroundColor.toAcadColor(this.context));
        }
        this.paperBackgroundColors = paperColorList;
        // Disto devices need location and BLE, and GPS too below API 28.
        boolean supported = true;
        // Example: on API 27 with location and BLE but no GPS feature the result is false; on API
        // 28 or later the GPS feature is not checked at all.
        if (!this.context.getPackageManager().hasSystemFeature("android.hardware.location") || !this.context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le") || (Build.VERSION.SDK_INT < 28 && !this.context.getPackageManager().hasSystemFeature("android.hardware.location.gps"))) {
            supported = false;
        }
        this.isLeicaSupported = supported;
        // From here on, onModelBackgroundChanged and onPaperBackgroundChanged can be called;
        // onCleared unregisters.
        this.drawing.fallbackColorSource.channel.register(this);
        bp.f0_2.w(ViewModelKt.getViewModelScope(this), this.coroutinesDispatcher.main, 0, (kotlin.jvm.functions.Function2) new BackgroundTask(this, null, 10), 2);
        // The location flag is always reported as false at construction, whatever the system state
        // is.
        reportLocationEnabled(false);
        if (supported) {
            WifiDeviceManager wifiDeviceManager2 = this.leicaManager;
            wifiDeviceManager2.getClass();
            // The manager keeps a back reference to this view model; onCleared sets it to null
            // again.
            wifiDeviceManager2.viewModel = this;
            WifiDeviceManager wifiDeviceManager3 = this.leicaManager;
            // The scanner is registered with the manager's own context, and each supported view
            // model creates a new timer, which onCleared cancels.
            wifiDeviceManager3.wifiManager.register(wifiDeviceManager3.context);
            wifiDeviceManager3.timer = new Timer();
            // The first scan starts here; setScanning skips it only when isScanning.e() already
            // equals TRUE.
            setScanning(true);
            this.isRunning = true;
        }
    }

    @Override
    public final void onCleared() {
        // Unregistering comes first so that color callbacks stop before teardown. Then scanning is
        // stopped, devices are disconnected, the timer and listener references are cleared, and
        // devices are destroyed last.
        this.isRunning = false;
        this.drawing.fallbackColorSource.channel.unregister(this);
        WifiDeviceManager leicaManager = this.leicaManager;
        DeviceRegistry scanner = leicaManager.wifiManager;
        scanner.stop();
        ArrayList devices = scanner.devices;
        // The Wi-Fi and BLE scanners can be null, so each one is stopped only when present.
        WifiScanner wifiScanner = scanner.wifiScanner;
        if (wifiScanner != null) {
            wifiScanner.stop();
        }
        BleScanner bleScanner = scanner.bleScanner;
        if (bleScanner != null) {
            bleScanner.stop();
        }
        // Every listed device is disconnected before any device is destroyed.
        for (BluetoothDevice device : (ArrayList<BluetoothDevice>) devices) {
            device.disconnect();
        }
        leicaManager.timer.cancel();
        // purge removes the cancelled tasks from the timer's queue.
        leicaManager.timer.purge();
        leicaManager.viewModel = null;
        leicaManager.connectedDevice = null;
        leicaManager.measurementListener = null;
        leicaManager.connectionListener = null;
        leicaManager.deviceInfo = null;
        leicaManager.errorListener = null;
        // Devices are destroyed from a copy of the scanner's list.
        ArrayList list = new ArrayList<>();
        for (BluetoothDevice device : (ArrayList<BluetoothDevice>) devices) {
            list.add(device);
        }
        for (BluetoothDevice device : (ArrayList<BluetoothDevice>) list) {
            device.destroy();
        }
    }

    /**
     * Disconnects [device], chosen in the disconnect dialog: it is no longer reconnected, and the
     * device list is posted again with it marked disconnected (state 1). Safe off the main thread.
     */
    public final void updateDevices(ConnectionManager device) {
        WifiDeviceManager manager = this.leicaManager;
        // The reconnect id is cleared so the device is not connected again on its own.
        if (Intrinsics.areEqual(manager.reconnectDeviceId, device.deviceId)) {
            manager.reconnectDeviceId = null;
        }
        // Changes the passed object itself, which then replaces, in the posted list, every entry
        // with the same deviceId.
        device.state = 1;
        // With no status yet nothing is posted, but the device state and the reconnect id have
        // already been changed.
        DistoDevicesStatus status = (DistoDevicesStatus) this.isConnected.getValue();
        if (status != null) {
            // Edits a copy so the old status object is left as it was. Example: with [A, B], where
            // B's deviceId matches, the new list is [A, device].
            ArrayList<ConnectionManager> list = new ArrayList<>(status.devices);
            for (int i = 0; i < list.size(); i++) {
                if (Intrinsics.areEqual(list.get(i).deviceId, device.deviceId)) {
                    list.set(i, device);
                }
            }
            // The ids are read after the clear above, so the posted reconnect id is null when it
            // belonged to this device.
            this.isConnected.postValue(new DistoDevicesStatus(list, manager.pendingDeviceId, manager.reconnectDeviceId));
        }
    }

    public final void setScanning(boolean scan) {
        // Calls are ignored while a scan is reported running. So reload(false) during a scan still
        // clears the list but starts no new scan.
        if (!Intrinsics.areEqual(this.isScanning.e(), Boolean.TRUE)) {
            this.scanEnabled = scan;
            // ExchangeTokenTask variant 0 gets this view model and the flag, with the computation
            // dispatcher.
            bp.f0_2.w(ViewModelKt.getViewModelScope(this), this.coroutinesDispatcher.computation, 0, new ExchangeTokenTask(0, null, this, scan), 2);
        }
    }

    /**
     * Scans again once location access was granted or turned on. Unless [keepDevices], the devices
     * listed so far are dropped first.
     */
    public final void reload(boolean keepDevices) {
        if (!keepDevices) {
            // The emptied list keeps the current pending and reconnect ids.
            this.isConnected.postValue(new DistoDevicesStatus(new ArrayList<>(), this.leicaManager.pendingDeviceId, this.leicaManager.reconnectDeviceId));
        }
        setScanning(true);
    }

    /**
     * Records the flag on the analytics reporter twice, as a user property entry and as a super
     * property, each through its own UserInfoAttribute.
     */
    public final void reportLocationEnabled(boolean enabled) {
        AnalyticsReporter analyticsReporter = this.analyticsManager;
        analyticsReporter.getClass();
        analyticsReporter.setPropertyEntry(new UserInfoAttribute(Boolean.valueOf(enabled)), true, false);
        analyticsReporter.setSuperProperty(new UserInfoAttribute(Boolean.valueOf(enabled)));
    }

    @Override
    public final void onModelBackgroundChanged(AcadColor acadColor) {
        Intrinsics.checkNotNullParameter(acadColor, "color");
        BackgroundColor.Companion.getClass();
        // Matches the color by its packed RGB value. A known BackgroundColor is turned back into
        // an AcadColor by the same toAcadColor call that builds the choice lists.
        BackgroundColor backgroundColor = ProviderTypeLookup.fromValue(acadColor.rgbInt, this.context);
        AcadColor matchedColor = null;
        if (backgroundColor != null) {
            matchedColor = backgroundColor.toAcadColor(this.context);
        }
        if (matchedColor == null) {
            // For an unknown color, a message naming its red, green and blue parts is built, and
            // the received color is then used as it is, so the state still changes.
            av.c_2.a.b(StringHelpers.appendIntAndString(new StringBuilder("Background color (").append(acadColor.red).append(", ").append(acadColor.green).append(", "), acadColor.blue, ") doesn't exist in model background list"));
        }
        k0_2 target = this.modelBackground;
        if (matchedColor == null) {
            matchedColor = acadColor;
        }
        // Feeds modelBackground; onPaperBackgroundChanged() is the paper counterpart.
        target.m(matchedColor);
    }

    @Override
    public final void onPaperBackgroundChanged(AcadColor acadColor) {
        Intrinsics.checkNotNullParameter(acadColor, "color");
        BackgroundColor.Companion.getClass();
        // Uses the same matching as the model callback; only the message text and the target state
        // differ.
        BackgroundColor backgroundColor = ProviderTypeLookup.fromValue(acadColor.rgbInt, this.context);
        AcadColor matchedColor = null;
        if (backgroundColor != null) {
            matchedColor = backgroundColor.toAcadColor(this.context);
        }
        if (matchedColor == null) {
            av.c_2.a.b(StringHelpers.appendIntAndString(new StringBuilder("Background color (").append(acadColor.red).append(", ").append(acadColor.green).append(", "), acadColor.blue, ") doesn't exist in paper background list"));
        }
        k0_2 target = this.paperBackground;
        if (matchedColor == null) {
            matchedColor = acadColor;
        }
        // An unmatched paper color is passed through unchanged, as in the model callback.
        target.m(matchedColor);
    }
}

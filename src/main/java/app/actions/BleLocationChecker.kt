/*
 * Checks, in a fixed order, whether a Bluetooth LE scan can start: hardware features, runtime
 * permissions, whether the Bluetooth adapter is on, and whether location is on. The first check
 * that fails picks a state object. If every check passes, the code sets the scanning flag, hands
 * the devices btle already holds to the palettes view model, starts the scan and schedules a
 * ScanTimerTask. The chosen state then decides which message is posted to the view model's
 * isLoading, unless the caller asked for silence. Two small extensions set state values on
 * TraceViewModel and XrefResolver.
 */
package app.actions

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.analytics.ValueFlagEvent
import app.blockpalette.ScanTimerTask
import app.cloud2.BluetoothDisabledMessage
import app.cloud2.PermissionMessage
import app.cloud2.SharePermission
import app.devices.DeviceNameFilter
import kd.ConnectedState
import kd.ConnectingState
import kd.DisconnectedState
import kd.MessageState
import app.logging.logMessage
import app.permissions.checkPermission
import app.scanning.BleDevice
import app.xrefs.XrefResolver
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel
import kotlinx.coroutines.launch

object BleLocationChecker {

    /**
     * missingPermission checks this third, after the two Bluetooth permissions it is given, so
     * fine location is required on every API level.
     */
    const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * Passes this as both receiver and argument, so leicaManager is read from this view model and
     * any message is posted to the same one.
     */
    fun PalettesViewModel.check(silent: Boolean) {
        checkLocation(this, silent)
    }

    /**
     * Sets tracesEnabled and traceModeChanged to the same flag.
     */
    fun TraceViewModel.check(enabled: Boolean) {
        tracesEnabled.value = enabled
        traceModeChanged.value = enabled
    }

    fun XrefResolver.updateProgress(updating: Boolean) {
        progressState.value = updating
    }

    /**
     * The Bluetooth calls below run only after missingPermission has returned null, and the
     * constants for newer API levels are read only behind SDK_INT checks.
     */
    @SuppressLint("InlinedApi", "MissingPermission")
    private fun PalettesViewModel.checkLocation(viewModel: PalettesViewModel, silent: Boolean) {
            val manager = leicaManager
            val btle = manager.wifiManager
            val context = manager.context

            // Each branch is reached only when the ones before it passed, so a missing permission
            // is reported even when Bluetooth is also off.
            val status = when {
                // For example, a device without FEATURE_BLUETOOTH_LE gets ConnectedState, which
                // only writes a log line below and never shows the user a message.
                !context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION) ||
                        !context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) ||
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.P &&
                        !context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS) -> ConnectedState
                else -> {
                    // API levels up to R (30) use BLUETOOTH and BLUETOOTH_ADMIN; from API 31 the
                    // code uses BLUETOOTH_CONNECT and BLUETOOTH_SCAN. For example, on API 33 with
                    // BLUETOOTH_SCAN denied, status becomes MessageState carrying that permission
                    // string.
                    val missingPermission = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                        missingPermission(context,
                            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
                    } else {
                        missingPermission(context,
                            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
                    }
                    missingPermission?.let { MessageState(it) } ?:
                    run {
                        val bluetoothAdapter =
                            (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                        // A null adapter and a disabled adapter both give
                        // ConnectingState.instance, and the user sees the same Bluetooth-disabled
                        // message for either.
                        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                            ConnectingState.instance
                        } else {
                            val locationManager =
                                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                            // From API 28 the code checks whether location is on at all; before
                            // that it checks only the GPS provider, which fits the GPS feature
                            // check that applies only below P.
                            val locationDisabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                !locationManager.isLocationEnabled
                            else !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            if (locationDisabled) {
                                DisconnectedState.instance
                            } else {
                                // Starts the scan and hands each known device to the palettes view model.
                                manager.palettesViewModel?.isScanning?.postValue(true)
                                DeviceNameFilter.current.enabled = true
                                // The devices are copied into a local list first, so the dispatch
                                // loop walks this snapshot and not btle.devices itself.
                                val devices = ArrayList<BleDevice>()
                                for (device in btle.devices) {
                                    devices.add(device)
                                }
                                for (device in devices) {
                                    // palettesViewModel is read again for each device; while it is
                                    // null, that device is skipped with no error.
                                    val target = manager.palettesViewModel
                                    if (target != null) {
                                        // Each device gets its own coroutine in viewModelScope on
                                        // the background dispatcher, so pending deliveries are
                                        // cancelled when that scope is cleared.
                                        target.viewModelScope.launch(target.dispatchers.background) {
                                            target.onDeviceDiscovered(device)
                                        }
                                    }
                                }
                                // The scan starts right after the launches are queued, and they
                                // may not have run by then.
                                btle.startScan(context)
                                // The task runs 10000 ms (10 s) later on manager.timer.
                                manager.timer.schedule(ScanTimerTask(2, manager), 10000L)
                                ConnectingState.scanning
                            }
                        }
                    }
                }
            }

            when {
                // This compares with == against the single instance and does not test the type.
                status == ConnectingState.instance -> {
                    // silent suppresses only the messages to the user; the log line for
                    // unsupported hardware is written in every case.
                    if (!silent) {
                        viewModel.isLoading.postValue(ValueFlagEvent(BluetoothDisabledMessage()))
                    }
                }
                status is DisconnectedState -> {
                    if (!silent) {
                        viewModel.isLoading.postValue(ValueFlagEvent(SharePermission()))
                    }
                }
                status is MessageState -> {
                    if (!silent) {
                        viewModel.isLoading.postValue(ValueFlagEvent(PermissionMessage(status.message)))
                    }
                }
                status is ConnectedState -> {
                            logMessage("Leica feature not supported!", av.c_2.a)
                }
            }
    }

    /**
     * Returns the first denied permission, checked in the order permissions[0], permissions[1],
     * FINE_LOCATION, or null when none is denied. Only indices 0 and 1 are read, so callers must
     * pass at least two permissions, and any more are ignored.
     */
    fun missingPermission(context: Context, vararg permissions: String): String? {
        return when {
            PackageManager.PERMISSION_DENIED == context.checkPermission(permissions[0]) ->
                permissions[0]
            PackageManager.PERMISSION_DENIED == context.checkPermission(permissions[1]) ->
                permissions[1]
            PackageManager.PERMISSION_DENIED == context.checkPermission(FINE_LOCATION) ->
                FINE_LOCATION
            else -> null
        }
    }
}

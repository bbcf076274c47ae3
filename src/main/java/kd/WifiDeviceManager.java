/*
 * Bridges the device SDK's discovery and connection callbacks to a PalettesViewModel. The
 * constructor loads the command definitions from the app assets and runs the KeyValidator key
 * checks. It then configures scanning and registers itself as the DeviceRegistry listener, and it
 * throws if the command file can't be read or has no terminator command. connectDevice drops any
 * current connection, records pendingDeviceId and starts a new connection. onResult later turns
 * the device's status into CONNECTED, DISCONNECTED or FAILED_CONNECTING, keeps connectedDevice and
 * reconnectionHelper in step and clears the pending ids. View model updates run as coroutines in
 * the view model's scope and are skipped while viewModel is null.
 */
package kd;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.ViewModelKt;

import app.actions.PalettesViewModel;
import app.actions.UpdateDevicesCoroutine;

import app.box.UiActionCoroutine;

import ch.leica.sdk.ErrorHandling.IllegalArgumentCheckedException;

import app.cloud.CloudTaskCoroutine;

import command.Distance;
import command.MoveTask;

import config.DeviceNameFilter;
import config.WifiCommands;

import device.BluetoothDevice;
import app.bluetooth.ConnectionListener;
import app.connection.ConnectionState;
import device.DeviceDiscoveryListener;
import app.bluetooth.DeviceRegistry;
import device.ScanSettings;

import app.cloud2.CoroutinesDispatcherProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.regex.Pattern;

import license.KeyValidator;

import logging.AppLog;

import org.json.JSONException;

import parser.ConfigLoader;

import kotlin.jvm.internal.Intrinsics;

import reconnect.ReconnectionHelper;

import requests.PendingRequest;

import retry.RetryPolicy;

import coroutines.ContinuationFactory;

public final class WifiDeviceManager implements DeviceDiscoveryListener, ConnectionListener
{
    public static final ConnectionManager Companion = new ConnectionManager();
    /**
     * Set in onResult when a device reports the connected case, and cleared there only when the
     * same address reports the disconnect case; connectDevice disconnects it but leaves the field
     * for onResult to clear.
     */
    public BluetoothDevice connectedDevice;
    public final DeviceRegistry wifiManager;
    /**
     * Owns a HandlerThread; before this field is replaced or cleared, the old helper's looper is
     * quit through quitHelperThread so its thread ends.
     */
    public ReconnectionHelper reconnectionHelper;
    public Timer timer;
    /**
     * Address of the device that connectDevice last started connecting; onResult uses it to report
     * FAILED_CONNECTING instead of DISCONNECTED for that device, then clears it.
     */
    public String pendingDeviceId;
    /**
     * Address of the device that connectDevice dropped to make way for another; onResult clears it
     * when any result for that address arrives.
     */
    public String reconnectDeviceId;
    /**
     * Never assigned in this class; while null, onDeviceFound, onResult and connectDevice skip
     * every view model update but still change the fields above.
     */
    public PalettesViewModel viewModel;
    public ConnectionCallback connectionCallback;
    public Distance deviceCommands;
    public final Context context;
    public Object measurementListener;
    public Object connectionListener;
    public Object deviceInfo;
    public Object errorListener;

    /**
     * Order matters: the commands must parse before the key checks and the registry setup run, so
     * a bad command file aborts construction before any listener is registered.
     */
    public WifiDeviceManager(Context context) throws IllegalArgumentCheckedException, IOException, JSONException
    {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        this.timer = new Timer();

        Pattern[] patterns = DeviceNameFilter.patterns;
        AppLog.log(2, "Leica Sdk Version: ".concat("1.6.0.724"));

        // The whole asset is read line by line into one string, with each line ended by '\n'
        // again, and handed to ConfigLoader.parse as a single text.
        InputStream is = context.getAssets().open("leica_commands.json");
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
            StringBuilder builder = new StringBuilder();
            while (true) {
                String nextLine = br.readLine();
                if (nextLine == null) break;
                builder.append(nextLine + "\n");
            }
            ConfigLoader.parse(builder.toString());

            // A successful parse does not ensure the terminator entry exists; without it the
            // manager refuses to start.
            if (MoveTask.find(WifiCommands.Terminator) == null) {
                throw new IllegalArgumentCheckedException("The terminator command is missing for Wifi. ");
            }
        } catch (IOException exc) {
            AppLog.log(6, exc, "There was an error parsing the file");
            throw exc;
        } catch (JSONException exc) {
            AppLog.log(6, exc, "There was an error parsing the file, Verify the commands commands.json for completeness");
            throw exc;
        } catch (Exception exc) {
            AppLog.log(6, exc, "error");
            throw new IllegalArgumentCheckedException("Exception: ", exc);
        } finally {
            // Runs on success and on every exception path, so the asset stream is closed whatever
            // the parse outcome.
            is.close();
        }

        // These are static fields, so switching every log level on here applies to every reader of
        // DeviceNameFilter, not just this manager.
        DeviceNameFilter.logLevel = 2;
        DeviceNameFilter.verbose = true;
        DeviceNameFilter.debug = true;
        DeviceNameFilter.info = true;
        DeviceNameFilter.warn = true;
        DeviceNameFilter.error = true;

        int logLevel = DeviceNameFilter.logLevel;
        boolean verbose = DeviceNameFilter.verbose;
        boolean debug = DeviceNameFilter.debug;
        boolean info = DeviceNameFilter.info;
        boolean warn = DeviceNameFilter.warn;
        boolean error = DeviceNameFilter.error;
        AppLog.log(2, "LOGLEVEL: " + logLevel + " VERBOSE: " + verbose + " DEBUG: " + debug + " INFO: " + info + " WARN: " + warn + "ERROR: " + error);

        // Each key is tried against keyOne to keyNine in that order, and the first match ends the
        // chain, so one key sets at most one flag; matches on keyThree or keyFour set none. Flags
        // are only set to true here, never cleared.
        ArrayList keys = PendingRequest.asList(new String[]{"YOUR_LICENSE_KEY"});
        // The class lock is held while KeyValidator's static flags are written, which serialises
        // this block with other code that locks KeyValidator.class.
        synchronized (KeyValidator.class) {
            KeyValidator validator = new KeyValidator();
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();

                boolean r1 = validator.matches(key.toCharArray(), validator.keyOne);
                AppLog.log(2, "keyValid: " + r1);
                if (r1) {
                    KeyValidator.flagOne = true;
                } else {
                    boolean r2 = validator.matches(key.toCharArray(), validator.keyTwo);
                    AppLog.log(2, "keyValid: " + r2);
                    if (r2) {
                        KeyValidator.flagTwo = true;
                    } else {
                        boolean r3 = validator.matches(key.toCharArray(), validator.keyThree);
                        AppLog.log(2, "keyValid: " + r3);
                        if (r3) {
                            // recognised key that sets no flag
                        } else {
                            boolean r4 = validator.matches(key.toCharArray(), validator.keyFour);
                            AppLog.log(2, "keyValid: " + r4);
                            if (r4) {
                                // recognised key that sets no flag
                            } else {
                                boolean r5 = validator.matches(key.toCharArray(), validator.keyFive);
                                AppLog.log(2, "keyValid: " + r5);
                                if (r5) {
                                    KeyValidator.flagThree = true;
                                } else {
                                    boolean r6 = validator.matches(key.toCharArray(), validator.keySix);
                                    AppLog.log(2, "keyValid: " + r6);
                                    if (r6) {
                                        KeyValidator.flagFour = true;
                                    } else {
                                        boolean r7 = validator.matches(key.toCharArray(), validator.keySeven);
                                        AppLog.log(2, "keyValid: " + r7);
                                        if (r7) {
                                            KeyValidator.flagFive = true;
                                        } else {
                                            boolean r8 = validator.matches(key.toCharArray(), validator.keyEight);
                                            AppLog.log(2, "keyValid: " + r8);
                                            if (r8) {
                                                KeyValidator.flagSix = true;
                                            } else {
                                                boolean r9 = validator.matches(key.toCharArray(), validator.keyNine);
                                                AppLog.log(2, "keyValid: " + r9);
                                                if (r9) {
                                                    KeyValidator.flagSeven = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The settings object is a static shared one changed in place; the getClass() call makes a
        // null settings object throw NullPointerException before any field is written.
        ScanSettings scanSettings = DeviceNameFilter.settings;
        scanSettings.getClass();
        scanSettings.scanning = true;
        scanSettings.pairable = true;
        scanSettings.discoverable = false;

        DeviceRegistry registry = DeviceRegistry.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(registry, "getInstance(...)");
        this.wifiManager = registry;
        // Assigning the listener replaces any listener already set on the registry returned by
        // getInstance, so this manager receives its callbacks from then on.
        registry.listener = this;
        registry.retryPolicy = new RetryPolicy(16);
    }

    /**
     * A null device is ignored; otherwise the device is handed to an UpdateDevicesCoroutine
     * launched on the view model's main dispatcher.
     */
    @Override
    public final void onDeviceFound(BluetoothDevice device)
    {
        if (device != null) {
            PalettesViewModel vm = this.viewModel;
            if (vm != null) {
                ContinuationFactory.launch(
                        ViewModelKt.getViewModelScope(vm),
                        vm.coroutinesDispatcher.main,
                        0,
                        new UpdateDevicesCoroutine(device, vm, null, 2),
                        2
                );
            }
        }
    }

    @Override
    public final void onResult(app.bluetooth.ConnectionManager connectionManager, int status)
    {
        // Any ConnectionManager other than a BluetoothDevice makes this cast throw
        // ClassCastException.
        BluetoothDevice device = (BluetoothDevice) connectionManager;
        ConnectionState errorCode;
        int resultStatus = status;

        // Status 0 becomes -1 and falls to the default case. Other statuses go through
        // LineStyleMapper.indexOf into stateOrdinalMap, where index 1 gives case 1, index 0 gives
        // case 2, and any other in-range index gives 0, the default case; for example an index of
        // 3 ends as DISCONNECTED.
        if (resultStatus == 0) {
            resultStatus = -1;
        } else {
            resultStatus = ConnectionStateMap.stateOrdinalMap[mapping.LineStyleMapper.indexOf(status)];
        }

        switch (resultStatus) {
            case 1:
                // A fresh, inactive helper is built for the newly connected device, with its own
                // HandlerThread whose name carries the current time in milliseconds.
                ReconnectionHelper helper = new ReconnectionHelper();
                helper.active = false;
                helper.device = device;
                Context appContext = this.context;
                helper.context = appContext;
                helper.registry = DeviceRegistry.getInstance(appContext);

                HandlerThread thread = new HandlerThread("ReconnectionHelper_Thread_" + System.currentTimeMillis());
                thread.start();
                helper.handler = new Handler(thread.getLooper());

                // The previous helper's thread is quit only after the new helper is ready;
                // connectDevice later reuses this helper when the same device object connects
                // again.
                quitHelperThread(this.reconnectionHelper);
                this.reconnectionHelper = helper;
                this.connectedDevice = device;
                errorCode = ConnectionState.CONNECTED;
                break;

            case 2:
                BluetoothDevice current = this.connectedDevice;
                String currentAddr = current != null ? current.address : null;
                // Only a disconnect of the device held in connectedDevice clears it and its
                // helper; a disconnect of another device leaves both in place.
                if (Intrinsics.areEqual(currentAddr, device.address)) {
                    this.connectedDevice = null;
                    quitHelperThread(this.reconnectionHelper);
                    this.reconnectionHelper = null;
                }
                // pendingDeviceId is still set here because it is cleared only after the switch;
                // this is how a failed connection attempt is told apart from a normal disconnect.
                if (Intrinsics.areEqual(this.pendingDeviceId, device.address)) {
                    errorCode = ConnectionState.FAILED_CONNECTING;
                } else {
                    errorCode = ConnectionState.DISCONNECTED;
                }
                break;

            default:
                errorCode = ConnectionState.DISCONNECTED;
                break;
        }

        // Both ids are cleared after any result for their address, whichever case ran, so a later
        // disconnect of the same device is reported as DISCONNECTED.
        if (Intrinsics.areEqual(this.pendingDeviceId, device.address)) {
            this.pendingDeviceId = null;
        }
        if (Intrinsics.areEqual(this.reconnectDeviceId, device.address)) {
            this.reconnectDeviceId = null;
        }

        // With a view model, two coroutines are launched on its main dispatcher:
        // UpdateDevicesCoroutine receives the device, and CloudTaskCoroutine receives errorCode
        // together with the device.
        PalettesViewModel vm = this.viewModel;
        if (vm != null) {
            CoroutinesDispatcherProvider dispatcher = vm.coroutinesDispatcher;

            ContinuationFactory.launch(
                    ViewModelKt.getViewModelScope(vm),
                    dispatcher.main,
                    0,
                    new UpdateDevicesCoroutine(device, vm, null, 0),
                    2
            );

            ContinuationFactory.launch(
                    ViewModelKt.getViewModelScope(vm),
                    dispatcher.main,
                    0,
                    new CloudTaskCoroutine(errorCode, vm, device, null, 1),
                    2
            );
        }
    }

    /** Connects a device picked from the device list, which holds the devices the registry found. */
    public final void connect(app.bluetooth.ConnectionManager device)
    {
        // Throws ClassCastException unless the picked entry is a BluetoothDevice.
        connectDevice((BluetoothDevice) device);
    }

    public final void connectDevice(BluetoothDevice device)
    {
        Intrinsics.checkNotNullParameter(device, "device");

        // An existing connection is dropped first. connectedDevice is not cleared here but in
        // onResult once the disconnect result arrives, and meanwhile reconnectDeviceId records the
        // dropped address.
        BluetoothDevice current = this.connectedDevice;
        if (current != null) {
            this.reconnectDeviceId = current.address;

            PalettesViewModel vm = this.viewModel;
            if (vm != null) {
                ContinuationFactory.launch(
                        ViewModelKt.getViewModelScope(vm),
                        vm.coroutinesDispatcher.main,
                        0,
                        new UiActionCoroutine(vm, null, 7),
                        2
                );
            }
            current.disconnect();
        }

        // Listeners and a new retry policy are attached on every call, even when the state check
        // below skips the connect.
        device.listener = this;
        device.stateListener = this;
        device.retryPolicy = new RetryPolicy(17);

        // A connection starts only when device.state equals 1; for any other state the method
        // returns with listeners attached but pendingDeviceId unchanged.
        if (device.state == 1) {
            // Recorded before connecting, so that a failing result for this address is reported as
            // FAILED_CONNECTING.
            this.pendingDeviceId = device.address;

            PalettesViewModel vm = this.viewModel;
            if (vm != null) {
                ContinuationFactory.launch(
                        ViewModelKt.getViewModelScope(vm),
                        vm.coroutinesDispatcher.main,
                        0,
                        new UiActionCoroutine(vm, null, 7),
                        2
                );
            }

            // If a helper from an earlier connection to this device exists, it is used for the
            // connect instead of the device itself.
            ReconnectionHelper helper = this.reconnectionHelper;
            // The match is by object identity, so a different BluetoothDevice instance with the
            // same address connects directly, not through the helper.
            if (helper != null && helper.device == device) {
                helper.listener = this;
                helper.retryPolicy = new RetryPolicy(18);
                helper.start();
            } else {
                device.connect();
            }
        }
    }

    /**
     * Tolerates a null helper or handler. quitSafely lets messages already due on the looper run
     * before its loop ends, and the helper's fields are left untouched.
     */
    private static void quitHelperThread(ReconnectionHelper helper)
    {
        if (helper != null && helper.handler != null) {
            helper.handler.getLooper().quitSafely();
        }
    }
}

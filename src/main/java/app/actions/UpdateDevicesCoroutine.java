/*
 * Coroutine body that either updates the view model's list of known devices or restarts a
 * connection, with the case index choosing which. Case 0 replaces an already listed device with
 * the new connection manager. Case 1 records the device as the one being reconnected and calls
 * reconnect. The default case appends a device that is not yet listed and connects it right away
 * when it matches the last connected device. invoke builds a fresh instance through create and
 * runs it once with Unit; no branch suspends, so each run finishes in one pass.
 */
package app.actions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Iterator;

import app.bluetooth.ConnectionManager;
import app.box.UiActionCoroutine;
import kotlin.jvm.internal.Intrinsics;
import app.cloud2.DistoDevicesStatus;
import collections.CollectionJoiner;
import app.common.NumberField;
import coroutines.ContinuationFactory;
import kotlinx.coroutines.CoroutineScope;
import app.core.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kd.WifiDeviceManager;
import kotlin.jvm.functions.Function2;
import app.preferences2.PreferenceStorage;

public final class UpdateDevicesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final ConnectionManager $connector;
    public final PalettesViewModel $viewModel;

    public UpdateDevicesCoroutine(ConnectionManager connectionManager, PalettesViewModel palettesViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.$connector = connectionManager;
        this.$viewModel = palettesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                // Each case copies itself with the same case index; case 1 goes through the second
                // constructor, whose argument order sets index 1.
                return new UpdateDevicesCoroutine(this.$connector, this.$viewModel, continuation, 0);
            case 1:
                return new UpdateDevicesCoroutine(this.$viewModel, this.$connector, continuation);
            default:
                return new UpdateDevicesCoroutine(this.$connector, this.$viewModel, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((UpdateDevicesCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((UpdateDevicesCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((UpdateDevicesCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = 0;
        Object obj2 = null;
        Unit unit = Unit.INSTANCE;
        ConnectionManager connectionManager = this.$connector;
        PalettesViewModel palettesViewModel = this.$viewModel;
        switch (this.caseIndex) {
            case 0: {
                // Replaces the stored entry of an already listed device
                androidx.lifecycle.k0_2 devicesStatus = palettesViewModel.isConnected;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // NumberField.throwIfFailed is called on the resume value first in every case,
                // before any list is read.
                NumberField.throwIfFailed(obj);
                // Devices with a null name are skipped, and so is the whole update when no status
                // has been stored yet.
                if (connectionManager.deviceName != null) {
                    DistoDevicesStatus distoDevicesStatus = (DistoDevicesStatus) devicesStatus.getValue();
                    if (distoDevicesStatus != null) {
                        Iterator it = distoDevicesStatus.devices.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                i = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(((ConnectionManager) it.next()).deviceId, connectionManager.deviceId)) {
                                break;
                            }
                            i++;
                        }
                        // Example: with stored devices A, B and C and a connector whose id matches
                        // B, i is 1 and the copy becomes A, the new connector, C. An unknown id
                        // leaves i at -1, and nothing is stored.
                        if (i >= 0) {
                            // The status is read again and copied with toMutableList, so the new
                            // status holds a fresh list; the null check here is a second guard
                            // after the one above.
                            DistoDevicesStatus distoDevicesStatus2 = (DistoDevicesStatus) devicesStatus.getValue();
                            ArrayList list;
                            if (distoDevicesStatus2 != null) {
                                list = CollectionJoiner.toMutableList(distoDevicesStatus2.devices);
                            } else {
                                list = new ArrayList<>();
                            }
                            list.set(i, connectionManager);
                            WifiDeviceManager wifiDeviceManager = palettesViewModel.leicaManager;
                            // The new status also carries the manager's current pending and
                            // reconnect ids, so both are refreshed together with the list.
                            devicesStatus.setValue(new DistoDevicesStatus(list, wifiDeviceManager.pendingDeviceId, wifiDeviceManager.reconnectDeviceId));
                        }
                        return unit;
                    }
                }
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(obj);
                WifiDeviceManager wifiDeviceManager = palettesViewModel.leicaManager;
                wifiDeviceManager.getClass();
                // The id is recorded on the manager before anything is launched and before
                // reconnect is called.
                wifiDeviceManager.reconnectDeviceId = connectionManager.deviceId;
                PalettesViewModel palettesViewModel2 = wifiDeviceManager.viewModel;
                if (palettesViewModel2 != null) {
                    // When the manager holds a view model, a UiActionCoroutine built with case 7
                    // is launched on that view model's scope using its main dispatcher. The view
                    // model used is the one the manager holds, not the captured one.
                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(palettesViewModel2), palettesViewModel2.coroutinesDispatcher.main, 0, new UiActionCoroutine(palettesViewModel2, (Continuation) null, 7), 2);
                }
                // reconnect runs whether or not a view model was found, after the launch call has
                // returned.
                connectionManager.reconnect();
                return unit;
            }
            default: {
                // Adds a device that is not listed yet
                WifiDeviceManager wifiDeviceManager2 = palettesViewModel.leicaManager;
                androidx.lifecycle.k0_2 devicesStatus2 = palettesViewModel.isConnected;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(obj);
                // As in case 0, a device without a name is ignored.
                if (connectionManager.deviceName != null) {
                    DistoDevicesStatus distoDevicesStatus3 = (DistoDevicesStatus) devicesStatus2.getValue();
                    // When no status is stored, obj2 stays null and the device is treated as new,
                    // starting a list of one.
                    if (distoDevicesStatus3 != null) {
                        Iterator it2 = distoDevicesStatus3.devices.iterator();
                        while (it2.hasNext()) {
                            Object next = it2.next();
                            if (Intrinsics.areEqual(((ConnectionManager) next).deviceId, connectionManager.deviceId)) {
                                obj2 = next;
                                break;
                            }
                        }
                    }
                    if (obj2 == null) {
                        DistoDevicesStatus distoDevicesStatus4 = (DistoDevicesStatus) devicesStatus2.getValue();
                        ArrayList list2;
                        if (distoDevicesStatus4 != null) {
                            list2 = CollectionJoiner.toMutableList(distoDevicesStatus4.devices);
                        } else {
                            list2 = new ArrayList<>();
                        }
                        // Example: stored devices A and B plus a new device C give A, B, C. A
                        // device whose id is already listed leaves the status unchanged.
                        list2.add(connectionManager);
                        // Auto-connect happens only while the view model is running and the device
                        // id equals the last connected device saved in preferences. connect runs
                        // before the new status is stored.
                        if (palettesViewModel.isRunning) {
                            String str = connectionManager.deviceId;
                            PreferenceStorage preferenceStorage = palettesViewModel.prefs;
                            if (Intrinsics.areEqual(str, preferenceStorage.distoLastConnectedDevice$delegate.getValue(preferenceStorage, PreferenceStorage.$$delegatedProperties[17]))) {
                                wifiDeviceManager2.connect(connectionManager);
                            }
                        }
                        devicesStatus2.setValue(new DistoDevicesStatus(list2, wifiDeviceManager2.pendingDeviceId, wifiDeviceManager2.reconnectDeviceId));
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Second constructor, taking the view model first; it fixes the case index to 1, which create
     * uses for the reconnect branch.
     */
    public UpdateDevicesCoroutine(PalettesViewModel palettesViewModel, ConnectionManager connectionManager, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 1;
        this.$viewModel = palettesViewModel;
        this.$connector = connectionManager;
    }
}

/*
 * Handles values pushed to PaletteSettingsFragment, one kind per case index, and returns Unit
 * unless a lookup throws. Cases 0 and 1 show a chosen color on the model space or paper space row.
 * Case 2 reacts to a tapped device according to its connection state, and case 3 swaps the scan
 * label and the spinner. Case 4 refreshes the device list adapter, case 5 shows a snackbar, and
 * the default case turns a DialogAction into an intent, a permission request or a dialog. The case
 * index fixes the value's type, so passing another type fails at the cast.
 */
package app.actions;

import android.content.Intent;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import java.util.List;

import androidx.activity.result.ActivityResultLauncher;
import app.analytics.ValueFlagEvent;
import app.bluetooth.ConnectionManager;
import app.cad.command.AcadColor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.cloud2.DeviceAction;
import app.cloud2.DialogAction;
import app.cloud2.DistoDevicesStatus;
import app.cloud2.EmptyStateBluetooth;
import app.cloud2.EmptyStateLocation;
import app.cloud2.SpaceType;
import app.cloud2.PayloadAction;
import app.cloud2.PermissionRequest;
import app.cloud2.SharePermission;
import app.cloud2.ViewConfig;
import app.core.Unit;
import app.dialogs.DistoDisconnectDialog;
import app.dialogs.DistoDisconnectDialogCompanion;
import app.dialogs.LeicaLocationDialog;
import mapping.LineStyleMapper;
import kotlin.jvm.functions.Function1;
import text.KotlinStrings;
import app.utils.CommonUtils;

public final class ScreenEventHandler extends Lambda implements Function1 {
    public final PaletteSettingsFragment $tmp0;
    public final int caseIndex;

    public ScreenEventHandler(PaletteSettingsFragment paletteSettingsFragment, int i) {
        super(1);
        this.caseIndex = i;
        this.$tmp0 = paletteSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = 0;
        int i = -1;
        Unit unit = Unit.INSTANCE;
        PaletteSettingsFragment paletteSettingsFragment = this.$tmp0;
        switch (this.caseIndex) {
            case 0:
                AcadColor acadColor = (AcadColor) obj;
                SnapModeAdapterCompanion snapModeAdapterCompanion = PaletteSettingsFragment.Companion;
                // The color name is turned into display text for the row's value, and the same
                // color object drives the row's icon.
                paletteSettingsFragment.getBinding().modelSpaceSection.setValue(KotlinStrings.toDisplayText(acadColor.colorName));
                paletteSettingsFragment.getBinding().modelSpaceSection.setColorIcon(acadColor);
                return unit;
            case 1:
                AcadColor acadColor2 = (AcadColor) obj;
                SnapModeAdapterCompanion snapModeAdapterCompanion2 = PaletteSettingsFragment.Companion;
                paletteSettingsFragment.getBinding().paperSpaceSection.setValue(KotlinStrings.toDisplayText(acadColor2.colorName));
                paletteSettingsFragment.getBinding().paperSpaceSection.setColorIcon(acadColor2);
                return unit;
            case 2:
                ConnectionManager connectionManager = (ConnectionManager) obj;
                SnapModeAdapterCompanion snapModeAdapterCompanion3 = PaletteSettingsFragment.Companion;
                PalettesViewModel viewModel = paletteSettingsFragment.getViewModel();
                int state = connectionManager.state;
                // State 0 leaves i at -1, so neither branch below runs. Any other state is
                // translated by LineStyleMapper.ordinal and then through ConnectorStateOrdinalMap,
                // giving 1 for ordinal 0, 2 for ordinal 1 and 0 otherwise.
                if (state != 0) {
                    i = ConnectorStateOrdinalMap.$EnumSwitchMapping$0[LineStyleMapper.ordinal(state)];
                }
                // Label 1 starts a connection through the view model's device manager. Label 2
                // posts a DeviceAction carrying the device id and name, the same action type that
                // the default case turns into a disconnect dialog.
                if (i != 1) {
                    if (i == 2) {
                        androidx.lifecycle.k0_2 events = viewModel.isLoading;
                        String str = connectionManager.deviceId;
                        String str2 = connectionManager.deviceName;
                        events.postValue(new ValueFlagEvent(new DeviceAction(str, str2)));
                    }
                } else {
                    viewModel.leicaManager.connect(connectionManager);
                }
                return unit;
            case 3:
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    SnapModeAdapterCompanion snapModeAdapterCompanion4 = PaletteSettingsFragment.Companion;
                    // 8 and 0 are the View.GONE and View.VISIBLE constants, so exactly one of the
                    // scan label and the spinner is visible.
                    paletteSettingsFragment.getBinding().scan.setVisibility(8);
                    paletteSettingsFragment.getBinding().spinner.setVisibility(0);
                } else {
                    SnapModeAdapterCompanion snapModeAdapterCompanion5 = PaletteSettingsFragment.Companion;
                    paletteSettingsFragment.getBinding().scan.setVisibility(0);
                    paletteSettingsFragment.getBinding().spinner.setVisibility(8);
                }
                return unit;
            case 4:
                DistoDevicesStatus distoDevicesStatus = (DistoDevicesStatus) obj;
                PaletteItemAdapter paletteItemAdapter = paletteSettingsFragment.devicesAdapter;
                if (paletteItemAdapter != null) {
                    List<ConnectionManager> list = distoDevicesStatus.devices;
                    String str3 = distoDevicesStatus.connectingDevice;
                    String str4 = distoDevicesStatus.disconnectingDevice;
                    // Either id may be null. The searches below then match only a device whose id
                    // is also null, because areEqual treats two nulls as equal.
                    paletteItemAdapter.state = str3;
                    paletteItemAdapter.selection = str4;
                    paletteItemAdapter.submitList(list);
                    Iterator<ConnectionManager> it = list.iterator();
                    int i2 = 0;
                    // Finds the position of the connecting device. notifyItemChanged gets -1 when that
                    // id is not in the list or is null.
                    while (true) {
                        if (!it.hasNext()) {
                            i2 = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(it.next().deviceId, str3)) {
                            break;
                        }
                        i2++;
                    }
                    // Positions are looked up in the list just submitted. The two searches run
                    // separately, so the connecting row and the disconnecting row are each
                    // refreshed, even when they are the same device.
                    paletteItemAdapter.notifyItemChanged(i2);
                    // This second search counts index up from 0 and reuses i, which is still -1,
                    // so i stays -1 when no device has the disconnecting id.
                    for (ConnectionManager connectionManager2 : list) {
                        if (Intrinsics.areEqual(connectionManager2.deviceId, str4)) {
                            i = index;
                            break;
                        }
                        index++;
                    }
                    paletteItemAdapter.notifyItemChanged(i);
                } else {
                    // An update that arrives while devicesAdapter is still null throws an
                    // uninitialized property exception instead of being dropped.
                    Intrinsics.throwUninitializedPropertyAccessException("devicesAdapter");
                    throw null;
                }
                return unit;
            case 5:
                ViewConfig viewConfig = (ViewConfig) obj;
                SnapModeAdapterCompanion snapModeAdapterCompanion6 = PaletteSettingsFragment.Companion;
                CoordinatorLayout coordinatorLayout = paletteSettingsFragment.getBinding().contentList;
                // The snackbar is attached to the binding's contentList and takes its content from
                // the ViewConfig.
                CommonUtils.showSnackbarWithTimeout(coordinatorLayout, viewConfig, null, 6);
                return unit;
            default:
                DialogAction dialogAction = (DialogAction) obj;
                // Each DialogAction subtype maps to one response, and any other subtype is
                // ignored. The enable-Bluetooth and location-settings intents both go through
                // primaryLauncher, while permission requests go through secondaryLauncher.
                ActivityResultLauncher resultLauncher = paletteSettingsFragment.primaryLauncher;
                if (dialogAction instanceof EmptyStateBluetooth) {
                    resultLauncher.launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                } else if (dialogAction instanceof SharePermission) {
                    LeicaLocationDialog.Companion.getClass();
                    // The dialog is shown on the child fragment manager, so it belongs to this
                    // fragment rather than to the activity.
                    new LeicaLocationDialog().show(paletteSettingsFragment.getChildFragmentManager(), "TurnOnLocationDialog");
                } else if (dialogAction instanceof EmptyStateLocation) {
                    resultLauncher.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                } else if (dialogAction instanceof PermissionRequest) {
                    paletteSettingsFragment.secondaryLauncher.launch(((PermissionRequest) dialogAction).permissions);
                } else if (dialogAction instanceof DeviceAction) {
                    DistoDisconnectDialogCompanion distoDisconnectDialogCompanion = DistoDisconnectDialog.Companion;
                    DeviceAction deviceAction = (DeviceAction) dialogAction;
                    String str5 = deviceAction.address;
                    String str6 = deviceAction.name;
                    distoDisconnectDialogCompanion.getClass();
                    DistoDisconnectDialog distoDisconnectDialog = new DistoDisconnectDialog();
                    // The device address and name travel in the dialog's argument bundle under
                    // DEVICE_ADDRESS_KEY and DEVICE_NAME_KEY, so they are kept if the dialog is
                    // recreated.
                    Bundle bundle = new Bundle();
                    bundle.putString("DEVICE_ADDRESS_KEY", str5);
                    bundle.putString("DEVICE_NAME_KEY", str6);
                    distoDisconnectDialog.setArguments(bundle);
                    distoDisconnectDialog.show(paletteSettingsFragment.getChildFragmentManager(), "OpenFileErrorDialog");
                } else if (dialogAction instanceof PayloadAction) {
                    PaletteColorListFragment.Companion viewModelHost = PaletteColorListFragment.Companion;
                    SpaceType paletteType = ((PayloadAction) dialogAction).type;
                    viewModelHost.getClass();
                    PaletteColorListFragment paletteColorListFragment = new PaletteColorListFragment();
                    Bundle bundle2 = new Bundle();
                    // The SpaceType goes in as a Parcelable argument under TYPE, so, like the
                    // bundle above, it survives recreation of the dialog fragment.
                    bundle2.putParcelable("TYPE", paletteType);
                    paletteColorListFragment.setArguments(bundle2);
                    paletteColorListFragment.show(paletteSettingsFragment.getChildFragmentManager(), "SettingsPalette");
                }
                return unit;
        }
    }
}

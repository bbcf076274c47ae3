/*
 * Carries out the positive action of many unrelated confirmation dialogs, picking the branch by
 * the integer kind fixed at construction. Each branch casts owner and argument to the types that
 * kind expects and reads the dialog's view model. It then either launches a suspend call in that
 * view model's viewModelScope or acts directly and often dismisses the dialog. The creator and the
 * listener must agree on kind and types, because a mismatch throws ClassCastException only when
 * the button is pressed.
 */
package app.layers

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.cad.command.AttachedImage
import app.cad.command.LayerInfo
import app.cad.command.Trace2
import app.canvas.tasks.LegalDialogFragment
import app.canvas.tasks.TraceRemoveDialogFragment
import traceitems.MarkupImportSource as TraceRequest
import app.cloud.ui.DisconnectDialogFragment
import app.cloud.ui.SwitchGoogleAccountDialog
import app.cloud2.DistoDevicesStatus
import app.cloud2.SaveTrigger
import app.actions.PalettesViewModel
import app.drawing.DrawingViewModel
import app.dialogs.DistoDisconnectDialog
import app.dialogs.SaveOfflineDialogFragment
import app.dialogs.UnsupportedImageTypeDialogFragment
import app.filebrowser.DeleteItemDialogFragment
import app.filebrowser.ErrorDialogFragment
import app.filebrowser.ErrorSource
import app.filebrowser.NewDrawingDialog
import app.filebrowser.RemoveOfflineDialog
import loading.LoadingMessage as LoaderText
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel
import app.trace.TraceUtils
import app.commandline.ImageAttachViewModel
import app.ui3.CloudItemUtils
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import kotlinx.coroutines.launch

/**
 * onClick never reads which, so an instance must be attached only to the button whose action its
 * kind performs; any kind outside 0 to 10 falls into the image-type branch.
 */
class LayerDialogClickListener(
    val owner: Any,
    val kind: Int,
    val argument: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // Deletion runs in viewModelScope, so it continues after this dialog goes away but
                // is cancelled when the view model is cleared.
                val fragment = owner as DeleteLayerDialogFragment
                val layer = argument as LayerInfo
                val viewModel = fragment.viewModel.value
                viewModel.viewModelScope.launch { viewModel.removeLayer(layer) }
            }
            1 -> {
                val fragment = owner as TraceRemoveDialogFragment
                val trace = argument as Trace2
                val viewModel = fragment.viewModel.value
                // The loading message goes out through postValue, then the trace is removed from
                // the drawing synchronously on the click thread; only deleteTrace, given both the
                // removal result and the trace, is deferred to the main dispatcher.
                viewModel.loadingMessage.postValue(LoaderText(R.string.trace_deleting_message, null))
                val removed = TraceUtils.removeTrace(trace, viewModel.drawing)
                viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.main) {
                    viewModel.deleteTrace(removed, trace)
                }
            }
            2 -> {
                val fragment = owner as LegalDialogFragment
                val trace = argument as TraceRequest
                val viewModel = fragment.viewModel.value as TraceViewModel
                // The disclaimer flag is written first, so it is already set when navigateToSource
                // runs.
                viewModel.prefs.isTracingLegalDisclaimerRead = true
                viewModel.navigateToSource(trace)
            }
            3 -> {
                val fragment = owner as DeleteItemDialogFragment
                val item = argument as CloudStorageItem
                val viewModel = fragment.viewModel.value
                viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
                    viewModel.deleteCloudItem(item)
                }
            }
            4 -> {
                val fragment = owner as NewDrawingDialog
                val item = argument as CloudStorageItem
                // This branch only reports a cancel user action for new-drawing creation, tagged
                // under "Source" with the item's provider label, and then dismisses.
                val viewModel = fragment.viewModel
                val analytics = viewModel.analyticsManager
                val source = CloudItemUtils.getProviderLabel(item, viewModel.accountManager)
                analytics.reportUserAction(
                    AnalyticsEnums.component.createNewDrawing,
                    R.string.event_key_user_action_cancel,
                    AnalyticsEnums.UIObject.button,
                    AnalyticsEnums.gestures.click,
                    linkedMapOf("Source" to source),
                )
                fragment.dismiss()
            }
            5 -> {
                // Owner and argument are swapped here: owner is the ErrorSource and argument is
                // the dialog. An EDITOR error closes the drawing through DrawingViewModel, and any
                // other source only dismisses the dialog.
                val source = owner as ErrorSource
                val fragment = argument as ErrorDialogFragment
                if (source == ErrorSource.EDITOR) {
                    (fragment.viewModel.value as DrawingViewModel).closeDrawing()
                } else {
                    fragment.dismiss()
                }
            }
            6 -> {
                val fragment = owner as RemoveOfflineDialog
                val item = argument as CloudStorageItem
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.main) {
                    viewModel.openFile(item)
                }
            }
            7 -> {
                val fragment = owner as DisconnectDialogFragment
                val item = argument as CloudStorageItem
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.main) {
                    viewModel.unlinkSource(item)
                }
            }
            8 -> {
                val fragment = owner as SwitchGoogleAccountDialog
                val email = argument as String
                val viewModel = fragment.viewModel
                // The host activity is cast before launching, so a detached fragment or a host
                // that is not an AppCompatActivity fails at click time, not inside the coroutine.
                val activity = fragment.activity as AppCompatActivity
                viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.main) {
                    viewModel.loadDriveRoot(email, activity)
                }
            }
            9 -> {
                val fragment = owner as DistoDisconnectDialog
                val deviceId = argument as String
                val viewModel = fragment.viewModel.value as PalettesViewModel
                // The device is looked up by id in the current status. A null status or an
                // unmatched id skips both the update and the preference reset, but the dialog is
                // still dismissed.
                val deviceStatus = viewModel.isConnected.e() as DistoDevicesStatus?
                val device = deviceStatus?.devices?.find { it.deviceId == deviceId }
                if (device != null) {
                    viewModel.viewModelScope.launch(viewModel.coroutinesDispatcher.io) {
                        viewModel.updateDevices(device)
                    }
                    // launch returns at once, so the stored last-connected device is cleared
                    // before updateDevices has finished on the io dispatcher.
                    viewModel.prefs.distoLastConnectedDevice = ""
                }
                fragment.dismiss()
            }
            10 -> {
                val fragment = owner as SaveOfflineDialogFragment
                val trigger = argument as SaveTrigger
                // save is called directly on the click thread, with no coroutine, and this branch
                // does not dismiss the dialog.
                fragment.viewModel.save(trigger)
            }
            else -> {
                val fragment = owner as UnsupportedImageTypeDialogFragment
                val type = argument as AttachedImage
                val viewModel = fragment.viewModel.value as ImageAttachViewModel
                val analytics = viewModel.analyticsManager
                // 16 is the initial capacity of the empty event attribute map
                analytics.sendEventWithMap("Unsupported File Type: Choose Different Photo Button Click", LinkedHashMap(), false)
                // The rejected AttachedImage is handed back to onImageSourceSelected after the
                // analytics event and before the dialog is dismissed.
                viewModel.onImageSourceSelected(type)
                fragment.dismiss()
            }
        }
    }
}

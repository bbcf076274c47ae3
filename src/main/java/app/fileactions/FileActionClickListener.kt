/*
 * Runs one of five actions on a single cloud item when a row in the item-actions sheet is tapped,
 * picking the action by an integer code given at construction. Each branch reads the view model
 * from the owning fragment, does its checks on the main thread, and starts any slow work as a
 * coroutine on the view model's scope before closing the sheet. That view model is scoped to the
 * sheet's parent fragment, so coroutines started here keep running after fragment.dismiss()
 * removes the sheet.
 */
package app.fileactions

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.actions.openCloudItem
import app.analytics.ValueFlagEvent
import app.cloud2.DrawingNameAction
import app.cloud2.ArgsEvent
import app.drawing.FileFragmentFactory
import logging.Logger
import app.main.CloudSourceKind
import app.errors.ErrorReason as FlagState
import app.ui3.CloudItemUtils
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import kotlinx.coroutines.launch

/**
 * The fragment supplies the shared view model and is the sheet dismissed after every tap; item and
 * actionType stay fixed for the listener's lifetime.
 */
class FileActionClickListener(val fragment: FileActionsFragment,
                              val item: CloudStorageItem,
                              val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionType){
            // Open
            0 -> {
                val viewModel = fragment.viewModel
                // A missing item is reported as a FILE_NOT_FOUND failure and nothing is opened.
                if (CloudItemUtils.isMissing(item)) {
                    viewModel.reportRecentFileFailure(item, FlagState.FILE_NOT_FOUND, true)
                } else if (viewModel.downloadManager.hasOfflineVersion(item)) {
                    // A downloaded copy opens at once: the editor arguments are built from the
                    // item and sent as a one-shot event, with no coroutine needed.
                    viewModel.events.value = ValueFlagEvent(ArgsEvent(FileFragmentFactory.createFileArgsWithUri(item, false, null)))
                } else {
                    // Items not yet downloaded open as a tapped recent file does, on the main
                    // dispatcher (the open sets its events' values); the editor fetches them.
                    viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.main) {
                        openCloudItem(viewModel, item, true)
                    }
                }
                // Dismissal comes after the launch; the coroutine belongs to the view model, so
                // closing the sheet does not cancel it.
                fragment.dismiss()
            }
            // Show in source
            1 -> {
                val viewModel = fragment.viewModel
                // showInSource runs on the IO dispatcher, and the sheet closes without waiting for
                // it.
                viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.io) {
                    viewModel.showInSource(item, true)
                }
                fragment.dismiss()
            }
            // Rename
            2 -> {
                val viewModel = fragment.viewModel
                if (CloudItemUtils.isMissing(item)) {
                    // A missing item cannot be loaded, so the rename flow is started straight away
                    // with just its current name.
                    viewModel.events.value = ValueFlagEvent(DrawingNameAction(item.name))
                } else {
                    // Loading is started on the main thread before the IO coroutine is launched,
                    // so the indicator is already showing while loadForRename works.
                    viewModel.startLoading()
                    viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.io) {
                        viewModel.loadForRename(item)
                    }
                }
                fragment.dismiss()
            }
            // Connect the item's provider
            3 -> {
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity() as AppCompatActivity
                // Only missing items trigger a connection; for any other item this action just
                // closes the sheet.
                if (CloudItemUtils.isMissing(item)) {
                    if (viewModel.connectivityMonitor.connected) {
                        // The provider to connect is taken from the item itself, and the item is
                        // kept in pendingConnectItem before the connect flow starts.
                        val sourceType = CloudItemUtils.getSourceProviderType(item)
                        viewModel.pendingConnectItem = item
                        viewModel.connectSource(activity, sourceType, CloudSourceKind.SOURCES)
                    } else {
                        viewModel.showOfflineError()
                    }
                }
                fragment.dismiss()
            }
            // Delete
            else -> {
                val viewModel = fragment.viewModel
                // Local items are removed through the recent-file manager without a connectivity
                // check; this launch passes no dispatcher, so it runs on the scope's own main
                // dispatcher.
                if (CloudItemUtils.isLocal(item)) {
                    viewModel.viewModelScope.launch {
                        viewModel.recentFileManager.removeLocalItem(item)
                    }
                } else if (viewModel.connectivityMonitor.connected) {
                    // The item has to still be present in the current list to be deleted remotely
                    val index = viewModel.recentItems.value?.indexOfFirst { it.item.uid == item.uid }
                    if (index != null && index >= 0) {
                        // The remote id is read here on the main thread, and only that value is
                        // passed to the IO coroutine.
                        val remoteId = item.remoteId
                        viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.io) {
                            viewModel.deleteRemoteItem(remoteId)
                        }
                    } else {
                        // Only logged; the sheet still closes and the user sees no message.
                        Logger.e("Error deleting file: cannot target the original file")
                    }
                } else {
                    viewModel.showOfflineError()
                }
                fragment.dismiss()
            }
        }
    }
}

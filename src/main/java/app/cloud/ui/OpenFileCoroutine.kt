/*
 * Runs one of five recent-file operations for a single cloud item, picked by an integer action
 * code. Each operation reports its outcome through the view model's navigation, error and refresh
 * calls rather than returning a value. Every path reads its collaborators from the view model, so
 * an instance holds no state beyond the item and the code. run is a suspend function and must be
 * called from a coroutine.
 */
package app.cloud.ui

import android.net.Uri
import app.analytics.ValueFlagEvent
import app.cloud2.ConnectionState
import app.cloud2.DrawingNameAction
import app.cloud2.ItemDataState
import app.cloud2.OpenFileEvent
import app.cloud2.RequestStoragePermission
import app.cloud2.SourceStatus
import app.drawing.FileFragmentFactory
import app.errors.ErrorReason as LoadError
import logging.Logger3 as AppLogger
import app.result.Result.Failure
import app.result.Result.Success
import app.ui3.isWritable
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocadws.R

class OpenFileCoroutine(
    val viewModel: CloudSourcesViewModel,
    val item: CloudStorageItem,
    val action: Int
) {

    suspend fun run() {
        // Codes 0 to 3 pick a specific operation; any other value, for example 4 or -1, removes
        // the item.
        when (action) {
            0 -> openItem()
            1 -> loadFolderItem()
            2 -> loadLocalCopy()
            3 -> validateItem()
            else -> removeItem()
        }
    }

    private suspend fun openItem() {
        val recentFileManager = viewModel.recentFileManager
        val uriString = when (val uriResult = recentFileManager.getItemUri(item)) {
            is Success -> uriResult.value as String?
            is Failure -> null
        }
        // A failed lookup and an empty string are treated alike and reported as an invalid recent
        // file.
        if (uriString.isNullOrEmpty()) {
            viewModel.reportRecentFileFailure(item, LoadError.INVALID_RECENT_FILE, true)
            return
        }
        val uri = Uri.parse(uriString)
        // A permission request is raised only when the target is not writable and storage
        // permission is also missing; the open stops there.
        if (!isWritable(uri, viewModel.context) && !viewModel.hasStoragePermission()) {
            viewModel.navigationEvents.setValue(ValueFlagEvent(RequestStoragePermission))
            return
        }
        when (val statusResult = recentFileManager.getSourceStatus(item)) {
            is Success -> {
                // Only a CONNECTED source opens the file; any other state, like a failed status
                // lookup, reports the file as missing and asks for a refresh.
                if ((statusResult.value as SourceStatus).connectionState == ConnectionState.CONNECTED) {
                    val recentIndex = recentFileManager.getRecentIndex(item)
                    // The uid is passed to analytics as the decimal text of its hash code.
                    viewModel.analyticsManager.reportFileOpened(
                        true,
                        true,
                        item.uid.hashCode().toString(),
                        recentIndex,
                        recentFileManager.getAnalyticsSource(item)
                    )
                    val bundle = FileFragmentFactory.createFileArgsWithUri(item, false, null)
                    viewModel.navigationEvents.setValue(ValueFlagEvent(OpenFileEvent(bundle)))
                } else {
                    viewModel.reportRecentFileFailure(item, LoadError.FILE_NOT_FOUND, true)
                    viewModel.maybeRefresh(true)
                }
            }
            is Failure -> {
                viewModel.reportRecentFileFailure(item, LoadError.FILE_NOT_FOUND, true)
                viewModel.maybeRefresh(true)
            }
        }
    }

    private suspend fun loadFolderItem() {
        val recentFileManager = viewModel.recentFileManager
        val navigationEvents = viewModel.navigationEvents
        // Online, a failed folder lookup falls back to a drawing-name action carrying the item
        // name; offline, only a cached cloud item can be shown, otherwise an offline error
        // appears. Both branches hide the loading indicator afterwards.
        if (viewModel.connectivityMonitor.connected) {
            val folderItem = when (val folderResult = recentFileManager.getFolderItem(item)) {
                is Success -> folderResult.value as CloudStorageItem?
                is Failure -> null
            }
            if (folderItem != null) {
                navigationEvents.setValue(ValueFlagEvent(ItemDataState(folderItem)))
            } else {
                navigationEvents.setValue(ValueFlagEvent(DrawingNameAction(item.name)))
            }
            viewModel.hideLoading()
        } else {
            val cloudItem = recentFileManager.getCloudItem(item) as CloudStorageItem?
            if (cloudItem != null) {
                navigationEvents.setValue(ValueFlagEvent(ItemDataState(cloudItem)))
            } else {
                viewModel.showOfflineError()
            }
            viewModel.hideLoading()
        }
    }

    private suspend fun loadLocalCopy() {
        when (viewModel.fileRepository.cloudStorageManager.downloadItem(item)) {
            is Success -> {
                // On a successful download every registered sync listener is told the item is
                // synced; a failure only shows the general error message.
                for (listener in viewModel.syncNotifier.listeners) {
                    listener.onItemSynced(item)
                }
            }
            is Failure -> viewModel.errorMessageEvents.setValue(ValueFlagEvent(R.string.error_general))
        }
    }

    private suspend fun validateItem() {
        // Success triggers a refresh; a failure is only logged with the error code's message and
        // nothing is shown to the user.
        when (val verifyResult = viewModel.recentFileManager.validateLocalItem(item)) {
            is Success -> viewModel.maybeRefresh(true)
            is Failure -> AppLogger.error((verifyResult.value as ErrorCode).message)
        }
    }

    private suspend fun removeItem() {
        viewModel.recentFileManager.removeItem(item)
    }
}

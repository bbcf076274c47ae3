/*
 * Holds the suspend jobs that ViewModelActionCoroutine runs on a DrawingViewModel, chosen by its
 * kind number. Several collect a flow into a StateCollector or forward to one view-model call. The
 * rest wait and then set the loading flag, log a failed cloud-info fetch before posting the local
 * path, or choose between a share re-save and awaiting the save result.
 */
package app.drawing

import app.analytics.ValueFlagEvent
import app.cloud2.SaveTrigger
import logging.Logger3
import app.result.Result.Failure
import app.result.Result.Success
import app.events.SheetType as DialogType
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import kotlinx.coroutines.delay

suspend fun DrawingViewModel.loadDraftingSettings() {
    draftingSettings.collect(StateCollector(this, 0))
}

suspend fun DrawingViewModel.observeEditor() {
    editorEvents.collect(StateCollector(this, 1))
}

suspend fun DrawingViewModel.checkSaveState() {
    awaitSaveResult()
}

suspend fun DrawingViewModel.markLoadingAfterDelay() {
    // The loading flag is set only if this job is still running after 500 ms, so cancelling it
    // before then leaves editorState untouched.
    delay(500L)
    // Only the loading flag changes; every other field keeps its current value.
    editorState = EditorState.copy(editorState, true, false, false, false, false, null, false, 254)
}

suspend fun DrawingViewModel.refreshFileInfo() {
    loadDrawing()
}

suspend fun DrawingViewModel.fetchCloudInfo() {
    val result = cloudInfo.collectCloudInfo()
    when (result) {
        is Success -> Unit
        is Failure -> {
            // A failed fetch is only logged and does not stop the steps below.
            val err = result.error as CanvasException
            Logger3.error("Cloud info error: ${err.message}")
        }
    }
    // Both non-null assertions throw if there is no file context or local path, and
    // cloudInfoFetched then stays false.
    val fileContext = currentFileContext!!
    val localPath = fileContext.getLocalPath()!!
    isLoadingLive.postValue(ValueFlagEvent(localPath))
    cloudInfoFetched = true
}

suspend fun DrawingViewModel.handleShareAfterSave() {
    val item = currentItemLive.value as CloudStorageItem
    analyticsManager.reportSendDrawing(fileInfo, item, dwgFingerprintId, accountManager)
    val trial = isTrialUser
    // Only a read-only canvas with a trial user or an earlier failed share shows the action sheet
    // and re-saves with SaveTrigger.SHARE. Every other case waits for the save result instead.
    if (canvasMode.isReadOnly()) {
        if (trial || shareFailed) {
            showDialog(DialogType.ACTION_SHEET)
            saveWithProgress(SaveTrigger.SHARE)
            return
        }
    }
    awaitSaveResult()
}

suspend fun DrawingViewModel.cancelPendingPrompt() {
    val engine = canvasEngine ?: return
    engine.cacheStore.cancelPrompt()
}

/**
 * One of the view model's jobs above as a coroutine body, chosen by [kind] in their order: 0
 * drafting settings, 1 editor events, 2 save state, 3 loading flag, 4 file info, 5 cloud info,
 * 6 share after save, any other the pending prompt's cancel.
 */
class ViewModelActionCoroutine(
    private val viewModel: DrawingViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            0 -> viewModel.loadDraftingSettings()
            1 -> viewModel.observeEditor()
            2 -> viewModel.checkSaveState()
            3 -> viewModel.markLoadingAfterDelay()
            4 -> viewModel.refreshFileInfo()
            5 -> viewModel.fetchCloudInfo()
            6 -> viewModel.handleShareAfterSave()
            else -> viewModel.cancelPendingPrompt()
        }
    }
}

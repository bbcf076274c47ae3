/*
 * Finishes a save that has already succeeded. It clears the drawing-file-context flag, reports
 * save success with the trigger's save mode, the two timing values and the optional file and
 * folder names, and sets the save state to SUCCESS. It then branches on the trigger that asked for
 * the save: close, reopen, show the save prompt, start a plot export, or briefly show the saved
 * icon. Last, it stamps the session time.
 */
package app.drawing

import androidx.lifecycle.viewModelScope
import app.cloud2.DirectEditMode
import app.data.SaveState
import app.cloud2.SaveTrigger
import logging.Logger3
import com.evrinex.autocadws.R
import kotlinx.coroutines.launch

@Suppress("SpellCheckingInspection")
internal class SaveAnimationAction(
    private val viewModel: DrawingViewModel,
    @Suppress("CanBeParameter") private val requestedMode: SaveTrigger,
    @Suppress("CanBeParameter") private val delayMillis: Long,
    @Suppress("CanBeParameter") private val durationMillis: Long,
    private val fileName: String? = null,
    private val folderName: String? = null,
) {
    suspend operator fun invoke() {
        viewModel.hasDrawingFileContext = false
        viewModel.analyticsManager.reportSaveSuccess(
            viewModel.appContext,
            viewModel.accountManager,
            viewModel.fileInfo,
            viewModel.currentFileContext?.getWorkVersion()?.item,
            viewModel.cloudStorage,
            requestedMode.toSaveMode(),
            viewModel.sessionSeconds,
            delayMillis,
            durationMillis,
            viewModel.dwgFingerprintId,
            viewModel.traceCount(),
            fileName,
            folderName
        )
        // Assigned with value rather than postValue, so this must run on the main thread;
        // SaveDrawingAction calls it inside withContext(Dispatchers.Main).
        viewModel.saveStateLive.value = SaveState.SUCCESS

        when (requestedMode) {
            SaveTrigger.CLOSE_DRAWING, SaveTrigger.BACK -> viewModel.closeDrawing()
            // Reopens from the saved bundle, which must be non-null at this point because of the
            // !! assertion.
            SaveTrigger.TERMINATE -> viewModel.reopenDrawing(viewModel.savedInstanceBundle!!)
            SaveTrigger.SAVE_AS -> viewModel.showSavePrompt()
            // The export is launched in viewModelScope on the io dispatcher, so invoke returns,
            // and stamps the session time, before the export finishes.
            SaveTrigger.PLOT_TO_PDF, SaveTrigger.ISO_EXPORT -> viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.io) {
                PlotExportAction(
                    false,
                    viewModel, null, 1
                ).invokeSuspend(Unit)
            }

            else -> {
                // Only DirectEditMode shows the saved icon, and resetSaveButton restores it 4000
                // ms later through delayHandler; any other mode only logs.
                if (viewModel.canvasMode is DirectEditMode) {
                    viewModel.saveIconLive.postValue(R.drawable.save_drawing_saved_selector)
                    viewModel.delayHandler.postDelayed({ viewModel.resetSaveButton() }, 4000L)
                } else {
                    Logger3.logMessage("try to animate save button for unsupported edit mode")
                }
            }
        }

        viewModel.lastSessionTimeMillis = System.currentTimeMillis()
    }
}

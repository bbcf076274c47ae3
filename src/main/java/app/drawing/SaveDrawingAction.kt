/*
 * Performs one save of the open drawing. It runs the engine's save script and, on success, writes
 * the result either through the file context or back to the file's source Uri. Each success path
 * hands off to SaveAnimationAction on the main thread, and each failure goes to handleSaveError.
 * The session timestamp is set first because every later report and error call reads it back.
 * Whatever happens, the method ends by clearing isOpenLive and resetting the editor state.
 */
package app.drawing

import app.cloud2.SaveTrigger
import app.result.Result.Failure
import app.result.Result.Success
import app.ui3.CloudItemUtils
import app.ui3.copyFileToUri
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("SpellCheckingInspection")
internal class SaveDrawingAction(
    private val viewModel: DrawingViewModel,
    @Suppress("CanBeParameter") private val saveMode: SaveTrigger,
) {
    suspend operator fun invoke() {
        // Must be set before any handleSaveError or SaveAnimationAction call below, because each
        // of them is passed this value.
        viewModel.lastSessionTimeMillis = System.currentTimeMillis()
        viewModel.analyticsManager.reportSaveStarted(
            viewModel.appContext,
            viewModel.accountManager,
            viewModel.fileInfo,
            viewModel.currentFileContext?.getWorkVersion()?.item,
            viewModel.cloudStorage,
            saveMode.toSaveMode(),
            viewModel.sessionSeconds,
            viewModel.dwgFingerprintId,
            viewModel.traceCount()
        )
        val engine = viewModel.canvasEngine
        // With no engine the error is reported, but control still falls through to the final reset
        // below.
        if (engine == null) {
            viewModel.handleSaveError(
                viewModel.lastSessionTimeMillis,
                saveMode,
                IllegalStateException("Invalid drawing")
            )
        } else {
            // A Failure's error is cast to CanvasException before it is handed to handleSaveError.
            when (val result = engine.cacheStore.lispExecutor.executeSaveScript()) {
                is Failure -> viewModel.handleSaveError(
                    viewModel.lastSessionTimeMillis,
                    saveMode,
                    result.error as CanvasException
                )

                is Success -> {
                    // Reported once the script has succeeded, before the file itself is written.
                    viewModel.analyticsManager.reportFabricSaveSuccess(
                        viewModel.appContext,
                        viewModel.accountManager,
                        viewModel.fileInfo,
                        viewModel.currentFileContext?.getWorkVersion()?.item,
                        viewModel.cloudStorage,
                        saveMode.toSaveMode(),
                        viewModel.sessionSeconds,
                        viewModel.lastSessionTimeMillis,
                        viewModel.dwgFingerprintId,
                        viewModel.traceCount()
                    )
                    val fileInfo = viewModel.fileInfo
                    // The file-context path is taken when there is no file info, the file can't be
                    // edited, or a copy is forced. For example, canEdit true with forceCopy false
                    // goes to the Uri write-back branch.
                    if (fileInfo == null || !fileInfo.canEdit || fileInfo.forceCopy) {
                        // Taken before the save runs, then passed as durationMillis to
                        // SaveAnimationAction or to saveAsShareLinkItem.
                        val currentTimeMillis = System.currentTimeMillis()
                        // A null current item counts as not a share link. Share-link items go to
                        // saveAsShareLinkItem instead of the file context.
                        viewModel.currentItemLive.value.let { item ->
                            if (item == null || !CloudItemUtils.isShareLink(item)) {
                                // Exceptions from fileContext.save or from the animation step are
                                // caught here and routed to handleSaveError.
                                try {
                                    val fileContext = viewModel.currentFileContext
                                    if (fileContext != null) {
                                        fileContext.save()
                                        // SaveAnimationAction assigns live data values directly,
                                        // so it is switched onto the main thread.
                                        withContext(Dispatchers.Main) {
                                            SaveAnimationAction(
                                                viewModel,
                                                saveMode,
                                                viewModel.lastSessionTimeMillis,
                                                currentTimeMillis
                                            ).invoke()
                                        }
                                    } else {
                                        viewModel.handleSaveError(
                                            viewModel.lastSessionTimeMillis,
                                            saveMode,
                                            IllegalStateException("Invalid file context")
                                        )
                                    }
                                } catch (e: Exception) {
                                    viewModel.handleSaveError(
                                        viewModel.lastSessionTimeMillis,
                                        saveMode,
                                        e
                                    )
                                }
                            } else {
                                viewModel.saveAsShareLinkItem(
                                    saveMode,
                                    currentTimeMillis
                                )
                            }
                        }
                    } else {
                        // Editable external file: write the drawing back to its source Uri.
                        try {
                            if (fileInfo != null) {
                                // Copies the file's data to its source Uri off the main thread,
                                // because this is blocking I/O.
                                withContext(Dispatchers.IO) {
                                    copyFileToUri(
                                        viewModel.appContext,
                                        fileInfo.sourceUri,
                                        fileInfo.data
                                    )
                                }
                                withContext(Dispatchers.Main) {
                                    // On this path the durationMillis argument is 0L.
                                    SaveAnimationAction(
                                        viewModel,
                                        saveMode,
                                        viewModel.lastSessionTimeMillis,
                                        0L
                                    ).invoke()
                                }
                            } else {
                                viewModel.handleSaveError(
                                    viewModel.lastSessionTimeMillis,
                                    saveMode,
                                    IllegalStateException("Invalid external file")
                                )
                            }
                        } catch (e: Exception) {
                            // Catches failures from the Uri copy as well as from the animation
                            // step.
                            viewModel.handleSaveError(
                                viewModel.lastSessionTimeMillis,
                                saveMode,
                                e
                            )
                        }
                    }
                }
            }
        }
        // Runs after every branch, whether it succeeded or failed; postValue allows this to be
        // called from any thread.
        viewModel.isOpenLive.postValue(null)
        // The editor's state is live data: it is set on the main thread.
        withContext(Dispatchers.Main) { viewModel.editorState = EditorState.copy(viewModel.editorState, false, false, false, false, false, null, false, 254) }
    }
}

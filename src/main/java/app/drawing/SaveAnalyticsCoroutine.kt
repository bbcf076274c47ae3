/*
 * Runs one of three save-dialog actions as a coroutine block for a drawing: reporting a
 * do-not-save click, starting a save, or reporting that the save dialog loaded. Each action reads
 * the current item from the view model. It then builds save properties from that item, the cloud
 * storage, the trigger's save mode, the session seconds, the fingerprint id and the trace count.
 * The save path also marks the save as started, shows a saving loader and updates the editor
 * state. It then hands the save itself to SaveDrawingAction on the IO dispatcher.
 */
package app.drawing

import app.analytics.AnalyticsReporter
import app.analytics.StringTriple
import app.data.SaveState
import app.cloud2.SaveTrigger
import app.loading.LoaderText
import app.ui3.CloudItemUtils
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums.UIObject
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums.component
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums.gestures
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums.viewType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements the suspend function type taking a CoroutineScope, so an instance can be passed
 * wherever a suspend block is launched; the primary constructor leaves kind at 0.
 */
open class SaveAnalyticsCoroutine (private val drawingViewModel: DrawingViewModel, private val saveTrigger: SaveTrigger) : suspend (CoroutineScope) -> Unit {
/** Which report [invoke] runs: 0 reportDoNotSave, 1 reportSave, any other reportViewOnlyLoad. */
private var kind = 0

/** The coroutine block form the dialogs launch, with the (unused) completion of a suspend lambda. */
constructor(drawingViewModel: DrawingViewModel, saveTrigger: SaveTrigger, completion: Continuation<*>?, kind: Int) : this(drawingViewModel, saveTrigger) {
        this.kind = kind
}

/**
 * Dispatches on kind; for example kind 1 runs reportSave, while 2 or -1 both fall through to
 * reportViewOnlyLoad.
 */
override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> reportDoNotSave()
        1 -> reportSave()
        else -> reportViewOnlyLoad()
}

public suspend fun reportDoNotSave() {
                // The item may be null and is passed to buildSaveProperties as is; unlike the
                // other two reports, no share-link keys are added here.
                val currentItem = drawingViewModel.currentItemLive.value
                drawingViewModel.analyticsManager.reportUserAction(component.saveDialog,
                    R.string.event_key_user_action_do_not_save, UIObject.button, gestures.click,
                    AnalyticsReporter.buildSaveProperties(currentItem,
                        drawingViewModel.cloudStorage, saveTrigger.toSaveMode(),
                        drawingViewModel.sessionSeconds, drawingViewModel.dwgFingerprintId,
                        drawingViewModel.traceCount())
                )
        }
public suspend fun reportSave() {
                // Only a drawing whose mode may save goes through this path (the mode's isReadOnly
                // answers whether it may save). Any other state throws before any UI state is
                // changed or any event is sent.
                if ( !drawingViewModel.canvasMode.isReadOnly() ) throw IllegalStateException("Invalid drawing state")
                
                // These three updates run on the caller's context before the switch to IO, so the
                // STARTED state and saving loader are set while SaveDrawingAction runs.
                drawingViewModel.saveStateLive.value = SaveState.STARTED
                drawingViewModel.isOpenLive.value = LoaderText(R.string.saving_file, null)
                drawingViewModel.editorState = EditorState.copy(drawingViewModel.editorState, true, false, false, false, false, null, false, 254)

                // An explicit save sends no save event here; any other trigger reports the save
                // click before the save starts.
                if ( saveTrigger != SaveTrigger.EXPLICIT_SAVE ) {

                    val currentItem = drawingViewModel.currentItemLive.value
                    val props = AnalyticsReporter.buildSaveProperties(currentItem,
                        drawingViewModel.cloudStorage, saveTrigger.toSaveMode(),
                        drawingViewModel.sessionSeconds, drawingViewModel.dwgFingerprintId,
                        drawingViewModel.traceCount())
                    // Share links also report the id and origin platform of the shared parent folder
                    currentItem?.let {
                        // Only share-link items get the extra keys; for any other item props keeps
                        // only what buildSaveProperties put in.
                        if ( CloudItemUtils.isShareLink(it) ) {
                            val parent = if (CloudItemUtils.isShareLink(it)) {
                                drawingViewModel.cloudStorage.getParentFolder(it)
                            } else null
                            // When parent is null the run block is skipped and shareParams is
                            // null.
                            val shareParams = parent?.run {
                                val id = remoteId
                                val permissions = getCustomProperty(
                                    "permissions"
                                )?.let { if (it == "EDIT") "Edit & Save" else "View Only" } ?: ""
                                val originPlatform = getCustomProperty("origin_platform") ?: ""
                                StringTriple(id, permissions, originPlatform)
                            }
                            // With no parent the id is stored as the text null and the origin
                            // platform as an empty string, so both keys exist for every share
                            // link.
                            props["Share Id"] = shareParams?.first ?: "null"
                            props["Share Origin Platform"] = shareParams?.third ?: ""
                        }
                    }
                    drawingViewModel.analyticsManager.reportUserAction(component.saveDialog,
                        R.string.event_key_user_action_save, UIObject.button, gestures.click,
                        props
                    )
                }

                // reportSave suspends until SaveDrawingAction.invoke returns, so whoever awaits
                // this block waits for the whole save.
                withContext(Dispatchers.IO) {
                        SaveDrawingAction(drawingViewModel, saveTrigger).invoke()
                }
        }
/**
 * Sends a view-load event for the save dialog rather than a user action, with the same share-link
 * keys as reportSave but whatever the save trigger.
 */
public suspend fun reportViewOnlyLoad() {
                        val currentItem = drawingViewModel.currentItemLive.value
                        val properties = AnalyticsReporter.buildSaveProperties(currentItem,
                            drawingViewModel.cloudStorage, saveTrigger.toSaveMode(),
                            drawingViewModel.sessionSeconds,
                            drawingViewModel.dwgFingerprintId,
                            drawingViewModel.traceCount()
                        )
                        // Share links also report the id and origin platform of the shared parent folder
                        currentItem?.let {
                            if ( CloudItemUtils.isShareLink(it) ) {
                                val parent = if (CloudItemUtils.isShareLink(it)) {
                                    drawingViewModel.cloudStorage.getParentFolder(it)
                                } else null
                                val shareParams = parent?.run {
                                    val id = remoteId
                                    val permissions = getCustomProperty(
                                        "permissions"
                                    )?.let { if (it == "EDIT") "Edit & Save" else "View Only" } ?: ""
                                    val originPlatform = getCustomProperty("origin_platform") ?: ""
                                    StringTriple(id, permissions, originPlatform)
                                }
                                properties["Share Id"] = shareParams?.first ?: "null"
                                properties["Share Origin Platform"] = shareParams?.third ?: ""
                            }
                        }
                        drawingViewModel.analyticsManager.reportViewLoad(
                            R.string.event_key_dialog_save_load, viewType.dialog, properties
                        )
                }
}

/*
 * Runs one of four drawing toolbar actions as a coroutine block: entering full screen, redo, undo
 * or zoom extents. Each action reads the canvas engine from the view model and stops early when it
 * is null. Full screen and zoom extents send their analytics event before that check, while redo
 * and undo report a top-bar click only after their command has run. Commands go through the
 * engine's cache store with command flags. A failed zoom extents is logged and posted to the
 * toolbar as a general error.
 */
package app.drawing

import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocadws.R
import app.cad.command.CommandFlag
import app.cad.command.RedoCommand as Redo
import app.cad.command.Undo
import app.cad.command.ZoomExtents
import app.cad.command.AccessLevel
import app.analytics.AnalyticsReporter
import app.analytics.ValueFlagEvent
import logging.Logger3
import app.result.Result.Failure
import app.format.ValueFormatter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

open class ToolbarActionCoroutine (private val drawingViewModel: DrawingViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Defaults to 3, so an instance made with the primary constructor runs zoomExtents.
     */
    private var kind = 3

    // Java launches one action as a coroutine block: kind 0 full screen, 1 redo, 2 undo, 3 zoom extents.
    constructor(drawingViewModel: DrawingViewModel, completion: Continuation<*>?, kind: Int) : this(drawingViewModel) {
        this.kind = kind
    }

    /**
     * Kind 3 and any value outside 0 to 2 run zoomExtents.
     */
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> toggleFullScreen()
        1 -> redo()
        2 -> undo()
        else -> zoomExtents()
    }

public suspend fun toggleFullScreen() {
        drawingViewModel.analyticsManager.reportSystemEvent(R.string.event_system_event_full_screen,
            AnalyticsReporter.buildFileProperties(
                drawingViewModel.currentItemLive.value,
                drawingViewModel.cloudStorage, drawingViewModel.dwgFingerprintId,
                    mapOf("Is Owner" to ValueFormatter.formatBoolean(drawingViewModel.isActiveTraceOwner()))
            )
        )
        // The full-screen event is sent even with no engine, but the prompt refresh and the
        // fullScreen flag are then skipped.
        val canvasEngine = drawingViewModel.canvasEngine ?: return
        canvasEngine.cacheStore.refreshPrompt()
        drawingViewModel.fullScreen = true
}
public suspend fun redo() {
        val canvasEngine = drawingViewModel.canvasEngine ?: return
        // The command result is not checked, so the Redo click is reported whether or not the
        // command succeeded.
        canvasEngine.cacheStore.runWithFlags(Redo(1), CommandFlag.SUPPRESS_EXIT_ON_ERROR)
        with(drawingViewModel) {
            // The engine is read again once the command has finished
            val engine = this.canvasEngine
            // With no engine the trace id is null and the mode falls back to AccessLevel.NONE.
            analyticsManager.reportCanvasTopbarClick(currentItemLive.value, cloudStorage, dwgFingerprintId, "Redo",
                    engine?.viewports?.primaryTrace?.id,
                    engine?.viewports?.mode ?: AccessLevel.NONE,
                    isActiveTraceOwner()
            )
        }
}
public suspend fun undo() {
        val canvasEngine = drawingViewModel.canvasEngine ?: return
        canvasEngine.cacheStore.runWithFlags(
            Undo.INSTANCE,
            CommandFlag.SUPPRESS_EXIT_ON_ERROR
        )
        with(drawingViewModel) {
            // The engine is read again once the command has finished
            val engine = this.canvasEngine
            analyticsManager.reportCanvasTopbarClick(currentItemLive.value, cloudStorage, dwgFingerprintId, "Undo",
                    engine?.viewports?.primaryTrace?.id,
                    engine?.viewports?.mode ?: AccessLevel.NONE,
                    isActiveTraceOwner()
            )
        }
}
public suspend fun zoomExtents() {

        with(drawingViewModel) {
            // The event uses state read before the command runs; with no engine or trace, Trace Id
            // is None and Trace Mode is NONE's label.
            analyticsManager.reportSystemEvent(
                R.string.event_system_event_zoom_extent,
                AnalyticsReporter.buildFileProperties(
                    currentItemLive.value, cloudStorage,
                    dwgFingerprintId,
                    mapOf(
                        "Screen" to (if (fullScreen) "Full" else "Regular"),
                        "Button Location" to "Top Bar",
                        "Trace Id" to (canvasEngine?.viewports?.primaryTrace?.id ?: "None"),
                        "Trace Mode" to (canvasEngine?.viewports?.mode?.label ?: AccessLevel.NONE.label),
                        "Is Owner" to ValueFormatter.formatBoolean(isActiveTraceOwner())
                    )
                )
            )
        }

        val canvasEngine = drawingViewModel.canvasEngine ?: return
        val result = canvasEngine.cacheStore.runWithFlags(
            ZoomExtents.INSTANCE,
            CommandFlag.SUPPRESS_ECHO
        )

        // Only a Failure is handled: its text goes to the error log and the error_general string
        // id is posted to toolbarLive.
        if (result is Failure<*>) {
            val exception = result.error as CanvasException
            Logger3.error(result.toString())
            drawingViewModel.toolbarLive.postValue(ValueFlagEvent(R.string.error_general))
        }
}
}

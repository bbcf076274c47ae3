package app.drawing

import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocadws.R
import app.cad.command.CommandFlag
import app.cad.command.Redo
import app.cad.command.Undo
import app.cad.command.ZoomExtents
import app.cad.command.AccessLevel
import app.analytics.AnalyticsReporter
import app.analytics.ValueFlagEvent
import logging.Logger3
import app.result.Result.Failure
import app.format.toPlainTextString

/**
 * Runs toolbar commands on the canvas engine and reports each one to analytics.
 */
open class ToolbarActionCoroutine (private val drawingViewModel: DrawingViewModel) {
public suspend fun toggleFullScreen() {
        // The event is sent even when there is no canvas engine. The early return below only skips
        // the prompt refresh and the state change.
        drawingViewModel.analyticsManager.reportSystemEvent(R.string.event_system_event_full_screen,
            AnalyticsReporter.buildFileProperties(
                drawingViewModel.currentItemLive.value,
                drawingViewModel.cloudStorage, drawingViewModel.dwgFingerprintId,
                    mapOf("Is Owner" to drawingViewModel.isActiveTraceOwner().toPlainTextString())
            )
        )
        val canvasEngine = drawingViewModel.canvasEngine ?: return
        canvasEngine.cacheStore.refreshPrompt()
        // zoomExtents reads this flag to report "Full" or "Regular" as the Screen property.
        drawingViewModel.fullScreenState = true
}
public suspend fun redo() {
        val canvasEngine = drawingViewModel.canvasEngine ?: return
        canvasEngine.cacheStore.run(Redo(1), CommandFlag.SUPPRESS_EXIT_ON_ERROR)
        with(drawingViewModel) {
            // The engine is read again once the command has finished
            val engine = this.canvasEngine
            analyticsManager.reportCommand(currentItemLive.value, cloudStorage, dwgFingerprintId, "Redo",
                    engine?.viewports?.currentTrace?.id,
                    engine?.viewports?.traceMode ?: AccessLevel.NONE,
                    isActiveTraceOwner()
            )
        }
}
public suspend fun undo() {
        val canvasEngine = drawingViewModel.canvasEngine ?: return
        canvasEngine.cacheStore.run(
            Undo,
            CommandFlag.SUPPRESS_EXIT_ON_ERROR
        )
        with(drawingViewModel) {
            // The engine is read again once the command has finished
            val engine = this.canvasEngine
            analyticsManager.reportCommand(currentItemLive.value, cloudStorage, dwgFingerprintId, "Undo",
                    engine?.viewports?.currentTrace?.id,
                    engine?.viewports?.traceMode ?: AccessLevel.NONE,
                    isActiveTraceOwner()
            )
        }
}
public suspend fun zoomExtents() {

        with(drawingViewModel) {
            // Reported before the command runs, so the event is sent even when the engine is
            // missing or the zoom fails.
            analyticsManager.reportSystemEvent(
                R.string.event_system_event_zoom_extent,
                AnalyticsReporter.buildFileProperties(
                    currentItemLive.value, cloudStorage,
                    dwgFingerprintId,
                    mapOf(
                        "Screen" to (if (fullScreenState) "Full" else "Regular"),
                        "Button Location" to "Top Bar",
                        "Trace Id" to (canvasEngine?.viewports?.currentTrace?.id ?: "None"),
                        "Trace Mode" to (canvasEngine?.viewports?.traceMode?.modeString ?: AccessLevel.NONE.modeString),
                        "Is Owner" to isActiveTraceOwner().toPlainTextString()
                    )
                )
            )
        }

        val canvasEngine = drawingViewModel.canvasEngine ?: return
        val result = canvasEngine.cacheStore.run(
            ZoomExtents,
            CommandFlag.SUPPRESS_ECHO
        )

        // A failed zoom is logged and a general error is posted to the toolbar. postValue lets
        // this run off the main thread.
        if (result is Failure) {
            val exception = result.errorData as CanvasException
            Logger3.error(result.toString())
            drawingViewModel.toolbarLive.postValue(ValueFlagEvent(R.string.error_general))
        }
}
}

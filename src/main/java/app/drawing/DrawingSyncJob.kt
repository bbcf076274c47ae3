/*
 * Applies keypad dynamic-input values to the canvas and reports the confirm click to analytics. If
 * any input's old and new values differ, every input has its command-line state and new value
 * applied on the Main dispatcher. One commit query then runs and both plot live values are
 * cleared. Failed steps are logged without stopping the sequence. The event is reported whenever a
 * canvas engine exists, changed or not.
 */
package app.drawing

import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocadws.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.analytics.AnalyticsReporter as AnalyticsManager
import app.cad.command.AccessLevel
import app.canvas.ServiceRegistry as DrawingState
import app.canvas.HeadupContentJob
import app.canvas.ApplyCommandLineState
import app.cloud2.DynamicInput
import app.commandline.CommandLabels.getEventLabel
import app.logging.LogHelper
import logging.Logger
import app.result.Result.Failure
import app.engine.query.DocumentQueryCoroutine
import app.format.ValueFormatter

suspend fun DrawingViewModel.syncDrawingState(dynamicInputs: ArrayList<DynamicInput>) {
    val changedInputs = collectChangedInputs(dynamicInputs)

    // Checked after collecting changes, so a null engine skips both applying and reporting.
    val engine = canvasEngine ?: run {
        LogHelper.logError("Invalid drawing state", Logger.tree)
        return
    }

    if (changedInputs.isNotEmpty()) {
        // Counts all inputs, not only changed ones: three inputs with one change still give true.
        val isMultiSelect = dynamicInputs.size > 1
        // Once any input has changed, every input is applied again
        for (input in dynamicInputs) {
            val selectResult = withContext(Dispatchers.Main) {
                ApplyCommandLineState(1, input.windowId)(this)
            }
            // A failed step is logged and the loop moves on to the next step.
            if (selectResult is Failure<*>) {
                Logger.error(IllegalStateException(selectResult.error as CanvasException))
            }
            val applyResult = withContext(Dispatchers.Main) {
                HeadupContentJob(input.windowId, input.newValue, isMultiSelect)()
            }
            if (applyResult is Failure<*>) {
                Logger.error(IllegalStateException(applyResult.error as CanvasException))
            }
        }
        // Runs once after the loop, even if some inputs failed.
        val commitResult = withContext(Dispatchers.Main) {
            DocumentQueryCoroutine(2, null, 4)(this)
        }
        if (commitResult is Failure<*>) {
            Logger.error(IllegalStateException(commitResult.error as CanvasException))
        }
        plotLayoutLive.postValue(null)
        plotPaperLive.postValue(null)
    }
    // Read again after the suspending calls, so trace details reflect the state at report time.
    val currentState = canvasEngine
    engine.reportKeypadConfirmEvent(
        analyticsManager = analyticsManager,
        fingerprint = dwgFingerprintId,
        traceId = currentState?.session?.primaryTrace?.id,
        traceMode = currentState?.session?.mode ?: AccessLevel.NONE,
        isOwner = isActiveTraceOwner()
    )
}

private fun DrawingState.reportKeypadConfirmEvent(
    analyticsManager: AnalyticsManager,
    fingerprint: String?,
    traceId: String?,
    traceMode: AccessLevel,
    isOwner: Boolean
) {
    val toolType = getEventLabel(commandHandler.activeTool, analyticsManager.context, false)
    // A null fingerprint or trace id becomes a placeholder, so every key has a value.
    val params = arrayOf(
        "Tool Type" to toolType,
        "DWG Fingerprint GUID" to (fingerprint ?: "Unknown"),
        "Trace Id" to (traceId ?: "None"),
        "Trace Mode" to traceMode.value,
        "Is Owner" to ValueFormatter.formatBoolean(isOwner)
    )
    analyticsManager.reportSystemEvent(
        R.string.event_system_event_cloud_keypad_dialog_confirm_button_click,
        mapOf(*params)
    )
}

private fun collectChangedInputs(
    dynamicInputs: ArrayList<DynamicInput>
): ArrayList<DynamicInput> {
    // Keeps input order: for inputs (a→a) and (b→c), only the second is returned.
    val changedInputs = arrayListOf<DynamicInput>()

    dynamicInputs.forEach {
        if (it.oldValue != it.newValue) {
            changedInputs.add(it)
        }
    }

    return changedInputs
}

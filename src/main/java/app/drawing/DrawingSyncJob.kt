package app.drawing

import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocadws.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.analytics.AnalyticsManager
import app.cad.command.AccessLevel
import app.canvas.DrawingState
import app.canvas.applyDynamicInputValue
import app.canvas.selectDynamicInput
import app.cloud2.DynamicInput
import app.commandline.getEventLabel
import app.diagnostics.reportError
import logging.Logger
import app.result.Result.Failure
import app.session.commitDynamicInputs
import app.util.toAnalyticsValue

/**
 * Inputs are re-applied only when at least one differs from its old value; the keypad confirm
 * event is reported either way, unless drawingState is null.
 */
suspend fun DrawingViewModel.syncDrawingState(dynamicInputs: ArrayList<DynamicInput>) {
    val changedInputs = collectChangedInputs(dynamicInputs)

    val engine = drawingState ?: run {
        reportError("Invalid drawing state", Logger)
        return
    }

    if (changedInputs.isNotEmpty()) {
        // True for any batch of two or more, even when only one input changed.
        val isMultiSelect = dynamicInputs.size > 1
        // Once any input has changed, every input is applied again
        for (input in dynamicInputs) {
            // Each input is selected before its value is applied; a failure in either step is only
            // logged, and the loop goes on.
            val selectResult = withContext(Dispatchers.Main) {
                selectDynamicInput(input.id)
            }
            if (selectResult is Failure) {
                Logger.error(IllegalStateException(selectResult.error as CanvasException))
            }
            val applyResult = withContext(Dispatchers.Main) {
                applyDynamicInputValue(input.id, input.newValue, isMultiSelect)
            }
            if (applyResult is Failure) {
                Logger.error(IllegalStateException(applyResult.error as CanvasException))
            }
        }
        // Committed once for the whole batch, after every apply, even if some failed.
        val commitResult = withContext(Dispatchers.Main) {
            commitDynamicInputs()
        }
        if (commitResult is Failure) {
            Logger.error(IllegalStateException(commitResult.error as CanvasException))
        }
        plotLayoutLive.postValue(null)
        plotPaperLive.postValue(null)
    }
    // Read again after the main-thread calls, so trace fields come from the current state, which
    // may now be null.
    val currentState = drawingState
    engine.reportKeypadConfirmEvent(
        analyticsManager = analyticsManager,
        fingerprint = dwgFingerprintId,
        traceId = currentState?.traceSettings?.activeTrace?.id,
        traceMode = currentState?.traceSettings?.traceMode ?: AccessLevel.NONE,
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
    val toolType = getEventLabel(tools.activeTool, analyticsManager.context, false)
    val params = arrayOf(
        "Tool Type" to toolType,
        "DWG Fingerprint GUID" to (fingerprint ?: "Unknown"),
        "Trace Id" to (traceId ?: "None"),
        "Trace Mode" to traceMode.code,
        "Is Owner" to isOwner.toAnalyticsValue()
    )
    analyticsManager.reportSystemEvent(
        R.string.event_system_event_cloud_keypad_dialog_confirm_button_click,
        mapOf(*params)
    )
}

private fun collectChangedInputs(
    dynamicInputs: ArrayList<DynamicInput>
): ArrayList<DynamicInput> {
    val changedInputs = arrayListOf<DynamicInput>()

    dynamicInputs.forEach {
        if (it.oldValue != it.newValue) {
            changedInputs.add(it)
        }
    }

    return changedInputs
}

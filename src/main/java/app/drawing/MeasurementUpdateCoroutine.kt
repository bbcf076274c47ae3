package app.drawing

import app.canvas.ApplyCommandLineState
import app.canvas.HeadupContentJob
import app.canvas.ServiceRegistry
import app.engine.query.DocumentQueryCoroutine
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores [name] for the current measurement and refreshes the measurements.
 * [phase] 0 takes the measurement from [DrawingViewModel.firstItemLive], any other value
 * from [DrawingViewModel.secondItemLive].
 */
suspend fun DrawingViewModel.measurementUpdateCoroutine(phase: Int, name: String) {
    // Without a canvas engine nothing is updated, cleared or reported.
    val engine = canvasEngine ?: return

    val measurement = if (phase == 0) firstItemLive.e() else secondItemLive.e()
    if (measurement != null) {
        engine.prepareMeasurementUpdate(measurement.windowId)
        // Only phase 0 can pass true, and only while a pending measurement exists.
        val hasPending = if (phase == 0) secondItemLive.e() != null else false
        engine.updateMeasurement(measurement.windowId, name, hasPending)
    }
    // Refresh and the clearing below run even when no measurement was found.
    engine.refreshMeasurements()

    plotLayoutLive.m(null)
    plotPaperLive.m(null)

    analyticsManager.reportOperationStatus(
        AnalyticsEnums.component.none,
        R.string.event_key_operation_leica_disto_measurement_update,
        AnalyticsEnums.operationStatus.success,
        null,
    )
}

// The heads-up window steps, as the dynamic input's apply takes them: activate the window, set its content, send it to the
// command line.
private suspend fun ServiceRegistry.prepareMeasurementUpdate(windowId: Int) =
    withContext(Dispatchers.Main) { ApplyCommandLineState(1, windowId)(this) }

private suspend fun ServiceRegistry.updateMeasurement(windowId: Int, content: String, lock: Boolean) =
    withContext(Dispatchers.Main) { HeadupContentJob(windowId, content, lock)() }

private suspend fun ServiceRegistry.refreshMeasurements() =
    withContext(Dispatchers.Main) { DocumentQueryCoroutine(2, null, 4)(this) }

package app.drawing

import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums

/**
 * Stores [name] for the current measurement and refreshes the measurements.
 * [phase] 0 takes the measurement from [DrawingViewModel.measurementLive], any other value
 * from [DrawingViewModel.pendingMeasurementLive].
 */
suspend fun DrawingViewModel.measurementUpdateCoroutine(phase: Int, name: String) {
    // Without a canvas engine nothing is updated, cleared or reported.
    val engine = canvasEngine ?: return

    val measurement = if (phase == 0) measurementLive.e() else pendingMeasurementLive.e()
    if (measurement != null) {
        engine.prepareMeasurementUpdate(measurement.id)
        // Only phase 0 can pass true, and only while a pending measurement exists.
        val hasPending = if (phase == 0) pendingMeasurementLive.e() != null else false
        engine.updateMeasurement(measurement.id, name, hasPending)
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

package app.actions

import app.analytics.ValueFlagEvent
import app.canvas.ReportFeatureUsage
import app.canvas.SendPrecisionCommand
import app.cloud2.ViewConfig
import app.result.Result.Failure
import app.control.applyIndex
import app.host.ContentHost
import logging.Logger3
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocadws.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies one numeric drafting setting. Kinds 0, 1 and 2 need target to be a
 * DraftingSettingsViewModel and report a system event; any other kind needs a ContentHost. A
 * target of the wrong type throws ClassCastException.
 */
class SettingUpdater(val target: Any, val value: Int, val kind: Int) {
    suspend fun run() {
        when (kind) {
            2 -> {
                val viewModel = target as DraftingSettingsViewModel
                val canvasRepository = viewModel.drawing.repository
                // The value is sent as its decimal text, e.g. 4 becomes "4". The last argument is
                // 1 here and 0 in the angle branch.
                val result = withContext(
                    Dispatchers.Main,
                    SendPrecisionCommand(1, canvasRepository, value.toString())
                )

                if (result is Failure) {
                    val errorFamily = result.value as CanvasException
                    Logger3.logError(errorFamily)
                    viewModel.hatchLive.postValue(
                        ValueFlagEvent(
                            ViewConfig(
                                R.string.error_general
                            )
                        )
                    )
                }
                // This event is reported whatever the command returned, so a failure produces both
                // the error message and this event.
                viewModel.analyticsManager.reportSystemEvent(
                    stringId = R.string.event_system_event_change_length_precision_units_success,
                    params = mutableMapOf("Type" to value)
                )
            }

            0 -> {
                val viewModel = target as DraftingSettingsViewModel
                val canvasRepository = viewModel.drawing.repository
                val result = withContext(
                    Dispatchers.Main,
                    SendPrecisionCommand(0, canvasRepository, value.toString())
                )

                if (result is Failure) {
                    val errorFamily = result.value as CanvasException
                    Logger3.logError(errorFamily)
                    viewModel.hatchLive.postValue(
                        ValueFlagEvent(
                            (ViewConfig(
                                R.string.error_general
                            ))
                        )
                    )
                }
                viewModel.analyticsManager.reportSystemEvent(
                    stringId = R.string.event_system_event_change_angle_precision_units_success,
                    params = mutableMapOf("Type" to value)
                )
            }

            1 -> {
                val viewModel = target as DraftingSettingsViewModel
                val repository = viewModel.drawing.repository
                // The subdivision count is passed as an Int, not as text as in the precision
                // branches.
                val result = withContext(Dispatchers.Main, ReportFeatureUsage(repository, value, 5))

                if (result is Failure) {
                    val errorFamily = result.value as CanvasException
                    Logger3.logError(errorFamily)
                    viewModel.hatchLive.postValue(
                        ValueFlagEvent(
                            (ViewConfig(
                                R.string.error_general
                            ))
                        )
                    )
                }
                viewModel.analyticsManager.reportSystemEvent(
                    stringId = R.string.event_system_event_change_grid_subdivisions_success,
                    params = mutableMapOf("Number of lines" to value)
                )
            }

            else -> {
                // This branch has no result handling, error message or analytics.
                val host = target as ContentHost
                applyIndex(host.controller.state, value)
            }
        }
    }
}

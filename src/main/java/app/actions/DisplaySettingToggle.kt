/*
 * Applies one on/off drawing setting and then handles the outcome. The canvas call runs on the
 * main dispatcher. A failure is logged and a general error event is posted to hatchLive. Only
 * kinds 0 and 1 then report a user action with the On or Off state.
 */
package app.actions

import app.analytics.ValueFlagEvent
import app.canvas.ModeUpdate
import app.canvas.ReportFeatureUsage
import app.cloud2.ViewConfig
import app.result.Result.Failure
import logging.Logger3
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DisplaySettingToggle(val viewModel: DraftingSettingsViewModel, val enabled: Boolean, val kind: Int) : suspend (CoroutineScope) -> Unit {

    /** The form the switches launch it in, with the (unused) completion of a suspend lambda. */
    constructor(viewModel: DraftingSettingsViewModel, enabled: Boolean, completion: Continuation<*>?, kind: Int) : this(viewModel, enabled, kind)

    /**
     * The scope argument is ignored; this only lets the object be passed where a suspend
     * (CoroutineScope) -> Unit block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = viewModel.drawing.repository
        // 0 toggles the grid display, 1 toggles snapping; any other kind sends the flag as 1 or 0
        val result = when (kind) {
            // Both branches switch to the main dispatcher. In the else branch the
            // ReportFeatureUsage object is itself the block that withContext runs, with its third
            // argument fixed at 1.
            0, 1 -> withContext(Dispatchers.Main) { ModeUpdate(repo, enabled, kind).update() }

            else -> withContext(
                Dispatchers.Main,
                ReportFeatureUsage(
                    repo,
                    if (enabled) 1 else 0,
                    1
                )
            )
        }

        // Any result other than a Failure is ignored. The failure value is cast to CanvasException
        // before it is logged.
        if (result is Failure<*>) {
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

        // Failure does not stop the analytics for kinds 0 and 1; only other kinds return here.
        if (kind != 0 && kind != 1) {
            return
        }

        // Kind 0 maps to the grid-display key and kind 1 to the snap key.
        val actionUiId = if (kind == 0) R.string.event_key_user_action_grid_display else R.string.event_key_user_action_snap

        // The State value is the localized on or off string, looked up through the analytics
        // manager's context.
        viewModel.analyticsManager.reportUserAction(
            component = AnalyticsEnums.component.drawingSettings,
            actionStringId = actionUiId,
            obj = AnalyticsEnums.UIObject.toggle,
            gesture = AnalyticsEnums.gestures.click,
            params = mutableMapOf("State" to (if (enabled) viewModel.analyticsManager.context.getString(R.string.event_key_value_on) else viewModel.analyticsManager.context.getString(R.string.event_key_value_off)))
        )
    }
}

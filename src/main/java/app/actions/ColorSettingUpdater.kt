/*
 * Applies an AcadColor as the model-space background (colorSetting 0) or the paper-space
 * background (any other value) through Canvas. It turns the engine's callback result into a
 * suspension with a CompletableDeferred. On success the RGB value is saved to prefs; on failure an
 * error snackbar is set. An analytics event with the colour's label or RGB text is reported in
 * both cases.
 */
package app.actions

import app.analytics.ValueFlagEvent
import app.cad.command.AcadColor
import app.canvas.FabricErrorDispatch
import app.canvas.FabricErrorSender
import app.canvas.ViewDispatchAction
import app.cloud2.ProviderTypeLookup
import app.cloud2.SnackbarMessage
import app.result.Result as EngineReturnType
import app.result.Result.Failure
import app.result.Result.Success
import com.evrinex.autocad.engine.generated.Canvas
import com.evrinex.autocad.engine.generated.Color
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import kotlinx.coroutines.CompletableDeferred

class ColorSettingUpdater(
    val presenter: PalettesViewModel,
    val color: AcadColor,
    val colorSetting: Int,
) {
    /**
     * Must run in a coroutine. It suspends at the await until something completes deferred, which
     * is handed to both the success and the error objects.
     */
    suspend fun update() {
        val drawingCommandChannel = presenter.drawing.fallbackColorSource
        val deferred = CompletableDeferred<EngineReturnType<Unit>>()
        val wsColor = Color(
            color.red,
            color.green,
            color.blue,
            color.colorName,
            0,
            false
        )

        when (colorSetting) {
            // Model space takes FabricErrorSender and paper space takes FabricErrorDispatch as the
            // error object; both share the same deferred.
            0 -> Canvas.INSTANCE.setModelBackgroundColor(
                wsColor,
                ViewDispatchAction(drawingCommandChannel, deferred, color, colorSetting),
                FabricErrorSender(deferred)
            )
            else -> Canvas.INSTANCE.setPaperBackgroundColor(
                wsColor,
                ViewDispatchAction(drawingCommandChannel, deferred, color, colorSetting),
                FabricErrorDispatch(deferred)
            )
        }
        when (val result = deferred.await()) {
            is Success -> {
                // Preferences change only on Success, so a failed engine call leaves the saved
                // colour as it was.
                when (colorSetting) {
                    0 -> presenter.prefs.modelSpaceColor = color.rgbInt
                    else -> presenter.prefs.paperSpaceColor = color.rgbInt
                }
            }
            is Failure -> {
                av.c_2.a.c(result.value as Throwable?)
                // The user sees the generic error_general text, whatever the failure was.
                presenter.errorMessage.value = ValueFlagEvent(
                    SnackbarMessage(R.string.error_general)
                )
            }
        }
        // This step runs whether the engine call succeeded or failed.
        val providerType = ProviderTypeLookup.fromValue(color.rgbInt, presenter.context)
        // When no provider type matches, the label is built from raw components; for example red
        // 255, green 0, blue 0 gives "(255 , 0, 0)", spacing exactly as in the literal.
        val colorName = providerType?.label() ?: "(" + color.red + " , " + color.green + ", " + color.blue + ")"
        val param = mutableMapOf<String, Any>(
            "Color" to colorName
        )
        // Both branches send the same param map; only the event key differs between model and
        // paper space.
        when (colorSetting) {
            0 -> {
                presenter.analyticsManager.reportUserAction(
                    AnalyticsEnums.component.drawingSettings,
                    R.string.event_key_user_action_model_space_color,
                    AnalyticsEnums.UIObject.button,
                    AnalyticsEnums.gestures.click,
                    param
                )
            }
            else -> {
                presenter.analyticsManager.reportUserAction(
                    AnalyticsEnums.component.drawingSettings,
                    R.string.event_key_user_action_paper_space_color,
                    AnalyticsEnums.UIObject.button,
                    AnalyticsEnums.gestures.click,
                    param
                )
            }
        }
    }
}

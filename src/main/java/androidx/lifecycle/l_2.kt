package androidx.lifecycle

import android.net.Uri
import app.actions.DraftingSettingsViewModel
import app.analytics.ValueFlagEvent
import app.cad.command.SysVarKey
import app.cad.command.SystemVariable2
import app.canvas.tasks.CoroutineBlock
import app.cloud2.ViewConfig
import app.result.Result.Failure
import app.result.Result.Success
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel
import com.evrinex.autocadws.ui.canvas.palettes.trace.importMarkupContent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger3

/**
 * The app's merged coroutine block under its short name; [kind] picks the case. The drafting
 * settings cases: 25 reads the drawing's keyed system variables into the view model [target]; 26,
 * 27 and 28 set the linear units (LUNITS), insertion units (INSUNITS) and angular units (AUNITS)
 * to the unit in [argument]. The trace case: 29 imports the markup of the file at [target] (a Uri
 * picked or shared from outside) into the open trace [argument].
 */
class l_2(
    private val target: Any,
    private val argument: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form of the cases that take no argument (25). */
    constructor(target: Any, continuation: Continuation<*>?, kind: Int) : this(target, null, continuation, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            25 -> loadDraftingSettings(target as DraftingSettingsViewModel)
            // CoroutineBlock cases 11, 10 and 9 set LUNITS, INSUNITS and AUNITS.
            26, 27, 28 -> setDraftingUnits(target as DraftingSettingsViewModel, 37 - kind)
            else -> importMarkupContent(argument as TraceViewModel, target as Uri, null)
        }
    }

    private suspend fun loadDraftingSettings(viewModel: DraftingSettingsViewModel) {
        val keys = SysVarKey.values().toList()
        val result = withContext(Dispatchers.Main, CoroutineBlock(keys, viewModel.drawing.renderSettings, null, 8))
        if (result is Success<*>) {
            @Suppress("UNCHECKED_CAST")
            viewModel.onItemsUpdated(ArrayList(result.value as List<SystemVariable2>))
        } else if (result is Failure<*>) {
            Logger3.logError(result.value as CanvasException)
        }
    }

    // The new value reaches the view model through the engine's variable-changed callback.
    private suspend fun setDraftingUnits(viewModel: DraftingSettingsViewModel, blockCase: Int) {
        val result = withContext(
            Dispatchers.Main,
            CoroutineBlock(viewModel.drawing.renderSettings, argument, null, blockCase)
        )
        if (result is Failure<*>) {
            Logger3.logError(result.value as CanvasException)
            viewModel.hatchLive.postValue(ValueFlagEvent(ViewConfig(R.string.error_general)))
        }
    }
}

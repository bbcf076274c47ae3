package androidx.lifecycle

import android.net.Uri
import app.actions.DraftingSettingsViewModel
import app.analytics.ValueFlagEvent
import app.cad.command.Layout2
import app.cad.command.LocalizedInsUnits2
import app.cad.command.LocalizedLUnits2
import app.cad.command.LocalizedOsMode2
import app.cad.command.LocalizedUnits
import app.cad.command.SysVarKey
import app.cad.command.SystemVariable2
import app.canvas.tasks.CoroutineBlock
import app.cloud2.LocalizedValue
import app.cloud2.SettingValues
import app.cloud2.ViewConfig
import app.engine.query.DocumentQueryCoroutine
import app.palette.DrawingPropertiesViewModel
import app.layers2.LayerListViewModel
import app.layers2.switchLayout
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
 * The app's merged coroutine block under its short name; [kind] picks the case and what [first]
 * and [second] hold. 22: the properties view model narrows the selection to an object type. The
 * drafting settings cases, [first] the DraftingSettingsViewModel: 25 reads
 * the drawing's keyed system variables into it, the engine's names of the units and object snap
 * modes, and loads the lists that go by the units; 26, 27
 * and 28 set the linear units (LUNITS), insertion units (INSUNITS) and angular units (AUNITS) to
 * the unit in [second].
 * 20: the views palette switches the drawing to the layout [first] ([second] its view model).
 * 29: imports the markup of the file at a uri (picked or shared from outside) into the open trace.
 * 7: the parent step of Compose's bring-into-view node ([first] the node, [second] its parent rect).
 */
class l_2(
    private val first: Any?,
    private val second: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form of the cases that take one value (25). */
    constructor(first: Any?, continuation: Continuation<*>?, kind: Int) : this(first, null, continuation, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            22 -> (first as DrawingPropertiesViewModel).filterToObjectType(second as String)
            25 -> loadDraftingSettings(first as DraftingSettingsViewModel)
            // CoroutineBlock cases 11, 10 and 9 set LUNITS, INSUNITS and AUNITS.
            26, 27, 28 -> setDraftingUnits(first as DraftingSettingsViewModel, 37 - kind)
            20 -> switchLayout(second as LayerListViewModel, first as Layout2)
            29 -> importMarkupContent(second as TraceViewModel, first as Uri, null)
            // Compose's bring-into-view node (e0.c_2) next asks its own bring-into-view parent to
            // show the rect [second] (c0.m_2) gives; the stand-in node is in no layout tree and has
            // no such parent, and Compose's node returns the same way when it finds none.
            7 -> Unit
            // The other kinds' blocks are not written yet.
            else -> throw IllegalStateException("No coroutine block of kind $kind")
        }
    }

    private suspend fun loadDraftingSettings(viewModel: DraftingSettingsViewModel) {
        val keys = SysVarKey.values().toList()
        val result = withContext(Dispatchers.Main, CoroutineBlock(keys, viewModel.drawing.renderSettings, null, 8))
        if (result is Success<*>) {
            @Suppress("UNCHECKED_CAST")
            viewModel.onItemsUpdated(ArrayList(result.value as List<SystemVariable2>))
            // The units lists and the object snap modes name the engine's choices, with the values just read.
            for ((query, live) in listOf(11 to viewModel.hatchColorLive, 12 to viewModel.hatchPatternLive, 10 to viewModel.hatchScaleLive, 13 to viewModel.boundaryLive)) {
                @Suppress("UNCHECKED_CAST")
                loadNames(query, live as MutableLiveData<SettingValues>)
            }
            // The lists that go by the units load as when the units change (SysVarChangeHandler).
            for (key in listOf(SysVarKey.LUPREC, SysVarKey.AUPREC, SysVarKey.POLARANG)) viewModel.onStateChanged(key)
        } else if (result is Failure<*>) {
            Logger3.logError(result.value as CanvasException)
        }
    }

    // The engine's names of a variable's choices (DocumentQueryCoroutine 10 to 13) as its list, keeping its value.
    private suspend fun loadNames(query: Int, live: MutableLiveData<SettingValues>) {
        val result = withContext(Dispatchers.Main, DocumentQueryCoroutine(2, null, query))
        if (result is Failure<*>) return Logger3.logError(result.value as CanvasException)
        val names = ((result as Success<*>).value as List<*>).map {
            when (it) {
                is LocalizedInsUnits2 -> LocalizedValue(it.setting, it.localizedName)
                is LocalizedLUnits2 -> LocalizedValue(it.setting, it.localizedName)
                is LocalizedUnits -> LocalizedValue(it.setting, it.localizedName)
                else -> (it as LocalizedOsMode2).let { mode -> LocalizedValue(mode.setting, mode.localizedName) }
            }
        }
        live.value = SettingValues(names, live.value?.currentValue ?: "")
    }

    // The new value reaches the view model through the engine's variable-changed callback.
    private suspend fun setDraftingUnits(viewModel: DraftingSettingsViewModel, blockCase: Int) {
        val result = withContext(
            Dispatchers.Main,
            CoroutineBlock(viewModel.drawing.renderSettings, second, null, blockCase)
        )
        if (result is Failure<*>) {
            Logger3.logError(result.value as CanvasException)
            viewModel.hatchLive.postValue(ValueFlagEvent(ViewConfig(R.string.error_general)))
        }
    }
}

/*
 * Loads the selectable options for a unit setting and publishes them with the selection already
 * shown. The item id is parsed to an Int and turned into a setting with fromValue. That setting
 * drives a BackgroundTask, which runs on the main dispatcher. On success each returned option
 * becomes a LocalizedValue(setting, localizedName) pair, and the list is posted with the current
 * value. The two branches have the same shape and differ only in the target LiveData, the
 * fromValue type, the task constant and the element type.
 */
package app.actions

import app.action.BackgroundTask
import app.cloud2.LocalizedValue
import app.cloud2.SettingValues
import app.result.Result.Failure
import app.result.Result.Success
import logging.Logger3
import app.cad.command.LocalizedLuprecUnits as PrecisionOption
import app.cad.command.FilesViewModel as PrecisionUnitSetting
import app.cad.command.LocalizedPrecisionUnits as UnitOption
import app.cad.command.UnitSetting
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the option list for one unit setting and posts it together with the current selection.
 * Kind 0 fills hatchOffsetLive (AUPREC); any other kind fills hatchAngleLive (LUPREC).
 */
class ItemListLoader(
    val viewModel: DraftingSettingsViewModel,
    val itemId: String,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form the view model launches it in, with the (unused) completion of a suspend lambda. */
    constructor(viewModel: DraftingSettingsViewModel, itemId: String, completion: Continuation<*>?, kind: Int) : this(viewModel, itemId, kind)

    /**
     * The scope argument is ignored; this only lets the object be passed where a suspend
     * (CoroutineScope) -> Unit block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = viewModel.drawing.repository
        when (kind) {
            0 -> {
                val mutableLiveData = viewModel.hatchOffsetLive
                // toInt throws NumberFormatException for a non-numeric itemId before any task
                // starts.
                val r = UnitSetting.fromValue(itemId.toInt())

                // The BackgroundTask object is the block that withContext runs. Its third argument
                // here is 17, and the other branch uses 18.
                val result = withContext(Dispatchers.Main, BackgroundTask(r, null, 17))

                if (result is Success<*>) {
                    // This cast is unchecked, so a wrong element type only fails when the loop
                    // reads an element.
                    val units = result.value as List<UnitOption>
                    // The selection already in the LiveData is kept. Before anything has been
                    // posted it is the empty string.
                    val currentSetting = (mutableLiveData.value?.currentValue ?: "")

                    // The list is presized and filled in the task's order. An empty result posts
                    // an empty option list.
                    val localizedValues = ArrayList<LocalizedValue>(units.size)
                    with (units) {
                        for (unit in this) {
                            localizedValues += LocalizedValue(unit.setting, unit.localizedName)
                        }
                    }
                    // Each post replaces the whole SettingValues.
                    mutableLiveData.postValue(SettingValues(localizedValues, currentSetting))
                } else if (result is Failure<*>) {
                    // A failure is only logged, with no user-facing error event, so the LiveData
                    // keeps its previous value.
                    val errorFamily = result.value as CanvasException
                    Logger3.logError(errorFamily)
                } else {
                    // A Result that is neither Success nor Failure is treated as a programming
                    // error.
                    throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val mutableLiveData = viewModel.hatchAngleLive
                // This branch mirrors kind 0 but builds the setting with
                // PrecisionUnitSetting.fromValue and casts the result to a PrecisionOption list.
                val r = PrecisionUnitSetting.fromValue(itemId.toInt())

                val result = withContext(Dispatchers.Main, BackgroundTask(r, null, 18))

                if (result is Success<*>) {
                    val units = result.value as List<PrecisionOption>
                    // The current selection falls back to the empty string here too.
                    val currentSetting = (mutableLiveData.value?.currentValue ?: "")

                    val localizedValues = ArrayList<LocalizedValue>(units.size)
                    with(units) {
                        for (unit in this) {
                            localizedValues += LocalizedValue(unit.setting, unit.localizedName)
                        }
                    }
                    mutableLiveData.postValue(SettingValues(localizedValues, currentSetting))
                } else if (result is Failure<*>) {
                    // Failure here is logged only, as in the kind 0 branch.
                    val errorFamily = result.value as CanvasException
                    Logger3.logError(errorFamily)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

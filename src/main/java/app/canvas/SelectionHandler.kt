/*
 * Turns a property change request into a drawing command, runs it through the command session and
 * returns its result. Which command variant is chosen depends on whether a selection is active.
 * hasActiveSelection reads the public selection field, so the branch taken follows whatever was
 * last stored there. Layer requests that produce no command result fall back to finding the layer
 * by name in supports and setting it as current. Every other unhandled case returns a Failure
 * rather than throwing.
 */
package app.canvas

import app.cad.command.AbstractCommand
import app.cad.command.ChangePropCommand
import app.cad.command.ColorCommand
import app.cad.command.CommandFlag
import app.cad.command.DimPropertiesStyleCommand
import app.cad.command.DimStyleRestoreCommand
import app.cad.command.LineTypeCommand
import app.cad.command.LineWeightCommand
import app.cad.command.MLeaderPropertiesStyleCommand
import app.cad.command.MLeaderStyleCommand
import app.cad.command.MTextPropertiesStyleCommand
import app.cad.command.ObjectProperties
import app.cad.command.PropertyType
import app.cad.command.TextStyleCommand
import app.delegate.PlotEventBridge
import app.outcome.CommandResult
import app.result.Result.Failure
import app.events.EventQueue
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.engine.generated.Selection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectionHandler(
    cmd: CommandSession,
    layers: LayerChangeWatcher,
    owner: PlotEventBridge
) {
    @JvmField
    val eventChannel = EventQueue(8, false)
    val commandRunner = cmd
    @JvmField
    var selection: ObjectProperties? = null

    val supports: LayerChangeWatcher = layers

    /**
     * Runs on construction, so each new SelectionHandler registers its own callback on the shared
     * Selection singleton.
     */
    init {
        Selection.INSTANCE.registerEventHandler()
        Selection.INSTANCE.addCommonPropertiesChangedExEventsCallback(PropertiesChangedHandler(this, 1))
    }

    fun hasActiveSelection(): Boolean {
        // Only the count of the first object type matters: a null selection, an empty type list or
        // a first count of 0 all give false.
        val typesCount = selection?.objectTypes?.firstOrNull()?.count ?: 0
        return typesCount > 0
    }

    suspend fun setSelectionProperty(entryPoint: PropertyType?, value: String): Any {
        // Each listed property picks a selection command when a selection is active and a plain
        // command otherwise. LAYER without a selection, and unlisted types including null, get no
        // command.
        var layerThingy: AbstractCommand? = when (entryPoint) {
            PropertyType.COLOR -> {
                if (hasActiveSelection()) {
                    ChangePropCommand("COLOR", value)
                } else {
                    ColorCommand(value)
                }
            }
            PropertyType.LAYER -> {
                if (hasActiveSelection()) {
                    ChangePropCommand("LAyer", value)
                } else {
                    null
                }
            }
            PropertyType.LINE_TYPE -> {
                if (hasActiveSelection()) {
                    ChangePropCommand("LType", value)
                } else {
                    LineTypeCommand(value)
                }
            }
            PropertyType.LINE_WEIGHT -> {
                if (hasActiveSelection()) {
                    ChangePropCommand("LWeight", value)
                } else {
                    LineWeightCommand(value)
                }
            }
            PropertyType.TEXT_STYLE -> {
                if (hasActiveSelection()) {
                    MTextPropertiesStyleCommand(value)
                } else {
                    TextStyleCommand(value)
                }
            }
            PropertyType.DIMENSION_STYLE -> {
                if (hasActiveSelection()) {
                    DimPropertiesStyleCommand(value)
                } else {
                    DimStyleRestoreCommand(value)
                }
            }
            PropertyType.MLEADER_STYLE -> {
                if (hasActiveSelection()) {
                    MLeaderPropertiesStyleCommand(value)
                } else {
                    MLeaderStyleCommand(value)
                }
            }
            else -> null
        }

        if (layerThingy != null) {
            // Runs with KEEP_SELECTION; a null result falls through to the checks below instead of
            // returning.
            val result = commandRunner.runWithFlags(
                layerThingy,
                CommandFlag.KEEP_SELECTION
            ) as CommandResult?

            if (result != null) {
                return result
            }
        }

        if (entryPoint == PropertyType.LAYER) {
            // Without a command result, the layer is looked up by name and applied on the main thread
            val obj = supports.layerHandlers?.find { it.name == value }
            if (obj != null) {
                val layerResult = withContext(Dispatchers.Main) {
                    supports.setCurrentLayer(obj)
                } as CommandResult?
                if (layerResult != null) {
                    return layerResult
                }
            }
            return Failure<Nothing>(CanvasException.SetPropertyException("Failed to fetch requested layer by name"))
        }

        // Non-layer types with no command or a null result end here; the message re-checks the
        // selection state at this point.
        return Failure<Nothing>(CanvasException.SetPropertyException("Set property for type $entryPoint in selection state ${hasActiveSelection()} is unsupported!"))
    }
}

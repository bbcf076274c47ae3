package app.layers

import app.cad.command.AcadColor
import app.cad.command.ColorType2
import app.cad.command.LayerInfo
import com.evrinex.autocad.engine.generated.Layer

/** Turns the engine's layers into the layer items the palettes show. */
object LayerMapper {

    /**
     * The layer as an item, marked current as [isCurrent] says. Its color keeps the engine's RGB
     * and value; colour index 0 is ByBlock, 256 ByLayer and any other a regular colour. The line
     * weight is the engine's line weight name, as the line weight lists hold it.
     */
    @JvmStatic
    fun toLayerItem(layer: Layer, isCurrent: Boolean): LayerInfo {
        val color = layer.color
        val colorType = when (color.index) {
            0 -> ColorType2.BYBLOCK
            256 -> ColorType2.BYLAYER
            else -> ColorType2.REGULAR
        }
        return LayerInfo(
            layer.id,
            layer.name,
            AcadColor(color.red, color.green, color.blue, color.value, colorType),
            layer.description,
            isCurrent,
            layer.canBeCurrent,
            layer.isDeletable,
            layer.isDependent,
            layer.isFrozen,
            layer.isInUse,
            layer.isLocked,
            layer.isOff,
            layer.isPlottable,
            layer.isReconciled,
            layer.isRenamable,
            layer.linetype,
            layer.lineWeight.name,
            layer.material,
            layer.plotStyle,
        )
    }
}

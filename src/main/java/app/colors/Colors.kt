package app.colors

import app.cad.command.AcadColor
import com.evrinex.autocad.engine.generated.ObjectColor
import color.ColorConversions

/**
 * The colour held by a colour property's value: an [AcadColor] as the selection reports it, or the
 * engine's [ObjectColor].
 */
fun parseColor(value: Any): AcadColor = when (value) {
    is AcadColor -> value
    is ObjectColor -> ColorConversions.fromObjectColor(value)
    else -> throw IllegalArgumentException("Not a colour value: $value")
}

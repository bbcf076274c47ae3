package color

import app.cad.command.AcadColor
import app.cad.command.ColorType2
import com.evrinex.autocad.engine.generated.ColorType
import com.evrinex.autocad.engine.generated.ObjectColor

/** Turns the engine's colour values into the app's [AcadColor]. */
object ColorConversions {
    /**
     * A colour that varies over the selection, or is given by layer or by block, keeps that kind;
     * any other is an explicit colour. The engine's text form becomes the colour's name.
     */
    @JvmStatic
    fun fromObjectColor(objectColor: ObjectColor): AcadColor {
        val type = when {
            ColorType.Varies in objectColor.type -> ColorType2.VARIES
            ColorType.ByLayer in objectColor.type -> ColorType2.BYLAYER
            ColorType.ByBlock in objectColor.type -> ColorType2.BYBLOCK
            else -> ColorType2.REGULAR
        }
        val color = objectColor.color
        return AcadColor(color.red, color.green, color.blue, objectColor.value, type)
    }
}

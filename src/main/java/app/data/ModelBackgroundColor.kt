package app.data

import android.content.Context
import android.graphics.Color

/**
 * The canvas background colours a drawing's model and paper space can take, as opaque RGB. The
 * editor picks its toolbar colours by the constant's ordinal, so the order is fixed.
 */
enum class ModelBackgroundColor(private val red: Int, private val green: Int, private val blue: Int) {
    WHITE(255, 255, 255),
    LIGHT(238, 238, 238),
    LIGHT_GRAY(204, 204, 204),
    BEIGE(237, 228, 208),
    YELLOW(252, 238, 170),
    PUMPKIN_ORANGE(250, 190, 130),
    DARK(33, 40, 48),
    BLACK(0, 0, 0),
    DARK_BLUE(18, 32, 58),
    BLUE(37, 67, 115),
    LIGHT_BLUE(62, 110, 170);

    fun resolveColor(context: Context): Int = Color.rgb(red, green, blue)

    companion object {
        /** The constant whose colour is the given opaque RGB value, or null when none is. */
        fun fromValue(value: Int, context: Context): ModelBackgroundColor? =
            values().firstOrNull { it.resolveColor(context) == (value or 0xFF000000.toInt()) }
    }
}

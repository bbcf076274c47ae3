package app.cloud2

import android.content.Context
import android.graphics.Color
import app.cad.command.AcadColor
import app.cad.command.ColorType2

/**
 * The canvas background colours the drawing settings palette offers for model and paper space, as
 * opaque RGB with the name analytics reports them by. The model list and the paper list each take
 * their own subset, in the palette's order. Slate and white are the settings' defaults.
 */
enum class BackgroundColor(private val red: Int, private val green: Int, private val blue: Int, private val label: String) {
    BLACK(0, 0, 0, "Black"),
    WHITE(255, 255, 255, "White"),
    VELLUM(243, 240, 229, "Vellum"),
    CREAM(255, 251, 229, "Cream"),
    PARCHMENT(241, 233, 210, "Parchment"),
    LIGHT_SLATE(204, 209, 217, "Light Slate"),
    CHARCOAL(54, 54, 54, "Charcoal"),
    BLUELINE(214, 228, 242, "Blueline"),
    SLATE(43, 51, 64, "Slate"),
    DARK_SLATE(33, 40, 48, "Dark Slate"),
    BLUEPRINT(16, 58, 126, "Blueprint");

    /** The colour as the packed opaque RGB value the engine and the settings store. */
    fun getValue(context: Context): Int = Color.rgb(red, green, blue)

    fun label(): String = label

    fun toAcadColor(context: Context): AcadColor = AcadColor(red, green, blue, label, ColorType2.REGULAR)

    companion object
}

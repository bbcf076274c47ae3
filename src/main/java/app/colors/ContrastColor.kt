package app.colors

import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.evrinex.autocadws.R
import theme.themeColor

/**
 * The outline for a swatch of [color] drawn on the row surface of [context]'s theme: the colour
 * itself while it stands out from the surface, else black on a light surface and white on a dark
 * one, so a swatch of nearly the surface's colour still shows its edge.
 */
fun contrastColor(color: Int, context: Context): Int {
    val surface = themeColor(R.attr.surface_100, context) or 0xFF000000.toInt()
    val opaque = color or 0xFF000000.toInt()
    if (ColorUtils.calculateContrast(opaque, surface) >= 1.5) return opaque
    return if (ColorUtils.calculateLuminance(surface) > 0.5) Color.BLACK else Color.WHITE
}

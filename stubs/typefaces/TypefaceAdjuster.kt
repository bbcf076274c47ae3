// Stand-in for Compose's internal PlatformFontLoader typeface adjustment under a given name: gives
// a loaded typeface the requested weight and style where the platform can.
package typefaces

import android.graphics.Typeface
import android.os.Build
import fonts.Weight

object TypefaceAdjuster {
    @JvmStatic
    fun adjust(context: Any?, loaded: Any?, font: Any?, weight: Weight, style: Int): Any? {
        val typeface = loaded as? Typeface ?: return loaded
        return if (Build.VERSION.SDK_INT >= 28) {
            Typeface.create(typeface, weight.value.coerceIn(1, 1000), style == 1)
        } else {
            typeface
        }
    }
}

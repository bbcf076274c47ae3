// Stand-in for Compose foundation's internal MinLinesConstrainer under a short name: the settings a
// text field's minimum-lines height is measured for (a layout direction, b the resolved style, c the
// density, d the font resolver). h is the one shared last instance that obtainConstrainer reuses.
package i0

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class b_2(
    @JvmField val a: LayoutDirection,
    @JvmField val b: TextStyle,
    @JvmField val c: Density,
    @JvmField val d: FontFamily.Resolver,
) {
    companion object {
        @JvmField
        var h: b_2? = null
    }
}

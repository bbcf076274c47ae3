// Compose's MeasureScope (a Density) under a short name, as the layout nodes' measure and place
// blocks use it: Y is roundToPx of a dp value. It wraps the real scope and hands on to it.
package y1

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.dp

class p0_2(@JvmField val scope: MeasureScope) : MeasureScope by scope {
    fun Y(dp: Float): Int = with(scope) { dp.dp.roundToPx() }

    /** placementScope: the scope the layout nodes it wraps are placed in, null until it has one */
    @JvmField var x: w1.d0_2? = null
}

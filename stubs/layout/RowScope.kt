// Renamed androidx.compose.foundation.layout.RowScope (boxed), with Modifier.weight handing on to the
// real scope.
package layout

import androidx.compose.ui.Modifier

class RowScope(@JvmField val scope: androidx.compose.foundation.layout.RowScope) {
    companion object {
        @JvmStatic
        fun weight(row: RowScope, weight: Float): Modifier = with(row.scope) { Modifier.weight(weight) }
    }
}

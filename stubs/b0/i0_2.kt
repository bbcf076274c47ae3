// Stand-in for Compose foundation-layout's PaddingValuesModifier node under a short name: k0 holds
// its PaddingValues, whose b is calculateLeftPadding(layoutDirection) and d calculateTopPadding(),
// both in dp, handed on to the real PaddingValues.
package b0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection

class i0_2(@JvmField val k0: Padding) {
    class Padding(@JvmField val values: PaddingValues) {
        fun b(layoutDirection: LayoutDirection): Float = values.calculateLeftPadding(layoutDirection).value

        fun d(): Float = values.calculateTopPadding().value
    }
}

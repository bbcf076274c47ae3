// Short name of androidx.compose.foundation.shape.RoundedCornerShapeKt, whose Dp form is
// name-mangled so Java can't call it: the called member, handing on to the real function.
package g0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

class e_2 private constructor() {
    companion object {
        /** RoundedCornerShape(size: Dp) with the same size on every corner. */
        @JvmStatic
        fun a(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
    }
}

// Short name of androidx.compose.ui.graphics.Color, whose members are name-mangled (a value class)
// so Java can't call them: the called members, handing on to the real Color.
package g1

import androidx.compose.ui.graphics.Color

class u_2 private constructor() {
    companion object {
        /** Color.Black, packed. */
        @JvmField
        val b: Long = Color.Black.value.toLong()

        /** Color.LightGray, packed (the one gray between Black and White that the code uses: the feature flags screen's background). */
        @JvmField
        val c: Long = Color.LightGray.value.toLong()

        /** Color.White, packed. */
        @JvmField
        val d: Long = Color.White.value.toLong()

        /** copy(alpha = alpha) of a packed color. */
        @JvmStatic
        fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** box-impl: a packed color as a Color object. */
        @JvmStatic
        fun d(color: Long): Any = Color(color.toULong())

        /** unbox-impl: the packed value of a Color object. */
        @JvmStatic
        fun a(color: Any?): Long = (color as Color).value.toLong()
    }
}

// Compose's unit types (androidx.compose.ui.unit) under short names with renamed members:
// a_2 a boxed Constraints (h max width, g max height), g_2 a boxed IntOffset. Both hand on to the
// real value classes.
package s2

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

/** Boxed Constraints; a is the packed value. */
class a_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun h(constraints: Long): Int = Constraints(constraints).maxWidth

        @JvmStatic
        fun g(constraints: Long): Int = Constraints(constraints).maxHeight
    }
}

/** Boxed IntOffset; a is the packed x (high 32 bits) and y (low 32 bits). c adds two packed offsets. */
class g_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun c(offset: Long, other: Long): Long {
            val sum = unpack(offset) + unpack(other)
            return (sum.x.toLong() shl 32) or (sum.y.toLong() and 0xFFFFFFFFL)
        }

        private fun unpack(packed: Long) = IntOffset((packed shr 32).toInt(), packed.toInt())
    }
}

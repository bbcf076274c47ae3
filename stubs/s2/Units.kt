// Compose's unit types (androidx.compose.ui.unit) under short names with renamed members:
// a_2 a boxed Constraints (h max width, g max height), g_2 a boxed IntOffset. Both hand on to the
// real value classes.
package s2

import androidx.compose.ui.unit.Constraints

/** Boxed Constraints; a is the packed value. */
class a_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun h(constraints: Long): Int = Constraints(constraints).maxWidth

        @JvmStatic
        fun g(constraints: Long): Int = Constraints(constraints).maxHeight
    }
}

/** Boxed IntOffset; a is the packed x (high 32 bits) and y (low 32 bits). */
class g_2(@JvmField val a: Long)

// Short name of androidx.compose.material.Colors: its getters return packed colors (a value class),
// name-mangled so Java can't call them. Each takes the Colors that LocalColors gives and hands on to
// the real getter (the letters follow the kept getters' names in order).
package k0

import androidx.compose.material.Colors

class y_2 private constructor() {
    companion object {
        /** background */
        @JvmStatic
        fun a(colors: Any?): Long = (colors as Colors).background.value.toLong()

        /** onPrimary */
        @JvmStatic
        fun c(colors: Any?): Long = (colors as Colors).onPrimary.value.toLong()

        /** onSecondary */
        @JvmStatic
        fun d(colors: Any?): Long = (colors as Colors).onSecondary.value.toLong()

        /** onSurface */
        @JvmStatic
        fun e(colors: Any?): Long = (colors as Colors).onSurface.value.toLong()

        /** secondary */
        @JvmStatic
        fun g(colors: Any?): Long = (colors as Colors).secondary.value.toLong()

        /** surface */
        @JvmStatic
        fun h(colors: Any?): Long = (colors as Colors).surface.value.toLong()

        /** isLight */
        @JvmStatic
        fun i(colors: Any?): Boolean = (colors as Colors).isLight
    }
}

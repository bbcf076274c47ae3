// Compose's TransformOrigin under a short name (its value is name-mangled, so Java can't read it):
// a is TransformOrigin.Center packed, b reads a TransformOrigin object's packed value.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package g1

import androidx.compose.ui.graphics.TransformOrigin

class p0_2 private constructor() {
    companion object {
        @JvmField
        val a: Long = TransformOrigin.Center.packedValue

        /** unbox-impl: the packed value of a TransformOrigin object. */
        @JvmStatic
        fun b(origin: Any?): Long = (origin as TransformOrigin).packedValue
    }
}

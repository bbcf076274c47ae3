// Short name of Compose graphics' top-level color and matrix helpers (ColorKt, Matrix,
// AndroidMatrixConversions), merged under one name, whose members are name-mangled so Java can't
// call them: the called members, handing on to the real functions.
package g1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.setFrom

class i0_2 private constructor() {
    companion object {
        /** Color(int): a packed color from ARGB bits. */
        @JvmStatic
        fun b(argb: Int): Long = Color(argb).value.toLong()

        /** Color(long): a packed color from ARGB bits held in a long. */
        @JvmStatic
        fun c(argb: Long): Long = Color(argb).value.toLong()

        /** luminance() of a packed color. */
        @JvmStatic
        fun l(color: Long): Float = Color(color.toULong()).luminance()

        /** Matrix.reset(): the 4x4 values set to the identity. */
        @JvmStatic
        fun o(values: FloatArray) = Matrix(values).reset()

        /** Matrix.translate(x, y) with z left at 0. */
        @JvmStatic
        fun z(values: FloatArray, x: Float, y: Float) = Matrix(values).translate(x, y)

        /** Matrix.setFrom(android.graphics.Matrix) */
        @JvmStatic
        fun r(values: FloatArray, matrix: android.graphics.Matrix) = Matrix(values).setFrom(matrix)
    }
}

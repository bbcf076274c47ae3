// Compose UI's private Matrix.preTransform (AndroidComposeView's) under a short name: r sets the
// first 4x4 matrix to the second times the first, on the real Compose Matrix.
package z1

import androidx.compose.ui.graphics.Matrix

class f0_2 private constructor() {
    companion object {
        /** preTransform(matrix, other): matrix = other x matrix */
        @JvmStatic
        fun r(matrix: FloatArray, other: FloatArray) {
            val product = other.copyOf()
            Matrix(product).timesAssign(Matrix(matrix))
            product.copyInto(matrix)
        }
    }
}

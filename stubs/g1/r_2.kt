// Compose graphics' Canvas under a short name with renamed members (postTranslate is translate,
// postScale is scale): the called members, handing on to the real canvas it wraps.
package g1

import androidx.compose.ui.graphics.Canvas

class r_2(@JvmField val canvas: Canvas) {
    fun postTranslate(dx: Float, dy: Float) = canvas.translate(dx, dy)

    fun postScale(sx: Float, sy: Float) = canvas.scale(sx, sy)
}

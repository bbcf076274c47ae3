// Compose graphics' Canvas under a short name with renamed members (postTranslate is translate,
// postScale is scale, clip is clipPath of a clip outline): the called members, handing on to the
// real canvas it wraps.
package g1

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.asComposePath

class r_2(@JvmField val canvas: Canvas) {
    fun postTranslate(dx: Float, dy: Float) = canvas.translate(dx, dy)

    fun postScale(sx: Float, sy: Float) = canvas.scale(sx, sy)

    fun save() = canvas.save()

    fun restore() = canvas.restore()

    fun clip(host: graphics.ViewModelHost) = canvas.clipPath(host.path.asComposePath())
}

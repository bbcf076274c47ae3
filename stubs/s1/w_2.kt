// Stand-in for compose-ui's suspending pointer-input node (SuspendingPointerInputModifierNodeImpl,
// internal there) under its given name: the scope that pointer-input blocks run in, a
// PointerInputScope whose density is also s2.b_2; l0() is the coroutine scope its event handlers run
// in, p0 the handlers waiting for an event (guarded by itself), k0 its layout node (y1.t reads it).
package s1

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import p0.d_2 as HandlerVector

interface w_2 : PointerInputScope, s2.b_2 {
    /** getCoroutineScope */
    fun l0(): CoroutineScope

    /** pointerHandlers */
    val p0: HandlerVector<Any?>

    /** the layout node the pointer input is attached to */
    val k0: y1.e0_2
}

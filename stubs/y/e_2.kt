// Stand-in for compose-foundation's clickable node under its given name: q0 is its click action
// and B0 its pointer input, handing on to the library's public tap detection.
package y

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

open class e_2(@JvmField val q0: () -> Unit) {
    /** Runs the node's pointer input in [scope]: each tap invokes the click action. */
    suspend fun B0(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { q0() })
    }
}

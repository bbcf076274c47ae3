// Compose's node helpers (androidx.compose.ui.node) under a short name with renamed members: the
// called members, handing on to the real functions.
package y1

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

object f_2 {
    /** invalidateDraw(): the node draws again on the next frame. */
    @JvmStatic
    fun m(node: DrawModifierNode) = node.invalidateDraw()
}

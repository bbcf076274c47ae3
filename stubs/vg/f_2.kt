// Compose UI's drag-and-drop hit test (DragAndDropNode's private contains) under a short name: b tells
// whether an attached node's bounds in the root hold the position (a packed Offset: x's float bits in
// the high 32 bits, y's in the low ones).
package vg

import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.requireLayoutCoordinates

object f_2 {
    @JvmStatic
    fun b(node: c1.e_2, position: Long): Boolean {
        if (!node.isAttached) return false
        val coordinates = node.requireLayoutCoordinates()
        if (!coordinates.isAttached) return false
        val origin = coordinates.positionInRoot()
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits(position.toInt())
        return x in origin.x..origin.x + coordinates.size.width && y in origin.y..origin.y + coordinates.size.height
    }
}

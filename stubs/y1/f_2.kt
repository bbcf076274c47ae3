// Compose's node helpers (androidx.compose.ui.node) under a short name with renamed members: the
// called members, handing on to the real functions where there are some (m, i), and walking the
// node stand-ins' chains (b, f) where the real ones are internal; u gives a drag-and-drop node
// stand-in's owner.
package y1

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw

object f_2 {
    /** invalidateDraw(): the node draws again on the next frame. */
    @JvmStatic
    fun m(node: DrawModifierNode) = node.invalidateDraw()

    /** addLayoutNodeChildren: pushes the node's child chain onto the stack. */
    @JvmStatic
    fun b(stack: p0.d_2<Any?>, node: z0.l_2) {
        val child = node.q
        if (child != null) {
            stack.c(child)
        }
    }

    /** currentValueOf(local): the value of a composition local where the node is attached. */
    @JvmStatic
    fun <T> i(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)

    /** pop: the last node on the stack, removed, or null when there is none. */
    @JvmStatic
    fun f(stack: p0.d_2<Any?>?): z0.l_2? {
        if (stack == null || stack.k == 0) {
            return null
        }
        return stack.q(stack.k - 1) as z0.l_2?
    }

    /** requireOwner(): the owner the drag-and-drop node is attached to; throws while it has none. */
    @JvmStatic
    fun u(node: c1.e_2): z1.p_2 = checkNotNull(node.owner) { "This node does not have an owner." }
}

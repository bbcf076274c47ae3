// Stand-in for compose-foundation's draggable-node callbacks under their given name: kind 0 is
// onDragCancel (posts a zero velocity to the node's channel), kind 1 is shouldAwaitTouchSlop.
package z

import androidx.compose.ui.unit.Velocity

class u_2(private val node: z_2, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> { node.q0?.p(Velocity.Zero); Unit }
        else -> true
    }
}

// Stand-in for compose-foundation's draggable-node onDragEnd under its given name: posts the
// drag's fling velocity to the node's channel and clears the track.
package x

import androidx.compose.ui.input.pointer.util.VelocityTracker

class v0_2(private val tracker: VelocityTracker, private val kind: Int, private val node: z.z_2) : () -> Unit {
    override fun invoke() {
        val velocity = tracker.calculateVelocity()
        tracker.resetTracking()
        node.q0?.p(velocity)
    }
}

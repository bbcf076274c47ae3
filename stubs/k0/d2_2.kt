// Stand-in for compose-foundation's draggable-node onDragStart under its given name: a new drag
// starts a new velocity track.
package k0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker

class d2_2(private val node: z.z_2, private val kind: Int, private val tracker: VelocityTracker) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        tracker.resetTracking()
    }
}

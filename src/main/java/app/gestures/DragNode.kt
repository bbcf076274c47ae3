package app.gestures

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * A draggable element: its offset, moved by the deltas queued with [drag] while a drag runs, and
 * told through [onStopped] how far a finished drag moved it along its axis.
 */
class DragNode(private val onStopped: (Float) -> Unit) {
    var offset: Offset = Offset.Zero
        private set
    private val deltas = Channel<Offset>(Channel.UNLIMITED)

    fun drag(delta: Offset) {
        deltas.trySend(delta)
    }

    fun offsetFor(axis: Orientation): Float = if (axis == Orientation.Horizontal) offset.x else offset.y

    /** Applies queued deltas through [scope] for as long as [job] is active. */
    suspend fun onDrag(job: Job, scope: DragScope) {
        while (job.isActive) {
            val delta = deltas.receive()
            offset += delta
            scope.dragBy(delta.x + delta.y)
        }
    }

    fun onDragStopped(session: DragSession, axis: Orientation) {
        onStopped(offsetFor(axis) - session.startOffset)
    }
}

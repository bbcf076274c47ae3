package app.gestures

/** One drag from its start to its end: where it started, and the work run while it lasts. */
class DragSession {
    /** The node's offset along the drag's axis when the drag began. */
    var startOffset: Float = 0f

    /** Runs [onDrag] until it ends or fails, then always [onStopped]. */
    suspend fun track(onDrag: suspend () -> Unit, onStopped: () -> Unit) {
        try {
            onDrag()
        } finally {
            onStopped()
        }
    }
}

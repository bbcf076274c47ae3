package app.listeners

/** Told when undo or redo becomes available or unavailable. */
interface UndoRedoListener {
    fun onUndoAvailabilityChanged(available: Boolean)

    fun onRedoAvailabilityChanged(available: Boolean)
}

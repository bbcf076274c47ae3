package app.jobs

import app.canvas.CommandSession
import app.events.EventQueue

/**
 * Runs the drawing's background jobs for the command session and tells the listeners of
 * [viewState] when their state changes.
 */
class JobScheduler(val owner: CommandSession) {
    @JvmField
    val viewState = EventQueue(8, false)

    /** The same listener queue, under the name the properties palette reads. */
    val listeners: EventQueue get() = viewState
}

package app.canvas

import app.events.EventQueue

/**
 * The drawing's block definitions for the block palette and the insert command. [blocks] holds the
 * last list the engine reported (null before the first); listeners of [events] hear when it changes.
 */
class BlockInserter(val owner: CommandSession) {
    @JvmField
    var blocks: ArrayList<Any?>? = null

    @JvmField
    val events = EventQueue(8, false)

    /** The same listener queue, under the name the block palette registers with. */
    val listeners: EventQueue get() = events
}

package app.events

/**
 * The listeners of one event source, in the order they were added. dispatch and post run an
 * action on each listener. With unique set, a listener already held is not added again.
 */
class EventQueue(initialCapacity: Int, private val unique: Boolean) : Iterable<Any?> {

    @JvmField
    val listeners = ArrayList<Any?>(initialCapacity)

    fun add(listener: Any?) {
        if (unique && listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun addListener(listener: Any?) = add(listener)

    fun removeListener(listener: Any?) {
        listeners.remove(listener)
    }

    fun remove(listener: Any?) = removeListener(listener)

    fun register(listener: Any?) = add(listener)

    fun unregister(listener: Any?) = removeListener(listener)

    // A copy is walked, so an action may add or remove listeners. The action takes the
    // listeners' type, which this untyped list does not know.
    @Suppress("UNCHECKED_CAST")
    fun dispatch(action: (Nothing) -> Any?) {
        val run = action as (Any?) -> Any?
        for (listener in ArrayList(listeners)) {
            run(listener)
        }
    }

    fun post(action: (Nothing) -> Any?) = dispatch(action)

    /** Ends the source: every listener is dropped, so later events reach no one. */
    fun cancel() {
        listeners.clear()
    }

    override fun iterator(): Iterator<Any?> = listeners.iterator()
}

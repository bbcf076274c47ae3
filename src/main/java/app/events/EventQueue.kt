package app.events

/**
 * The listeners of one event source, in the order they were added. dispatch and post run an
 * action on each listener. With unique set, a listener already held is not added again.
 */
class EventQueue<L>(initialCapacity: Int, private val unique: Boolean) : Iterable<L> {

    @JvmField
    val listeners = ArrayList<L>(initialCapacity)

    fun add(listener: L) {
        if (unique && listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun addListener(listener: L) = add(listener)

    fun removeListener(listener: L) {
        listeners.remove(listener)
    }

    // A copy is walked, so an action may add or remove listeners.
    fun dispatch(action: (L) -> Unit) {
        for (listener in ArrayList(listeners)) {
            action(listener)
        }
    }

    fun post(action: (L) -> Unit) = dispatch(action)

    override fun iterator(): Iterator<L> = listeners.iterator()
}

package relays

/**
 * Carries a result, under the index of the request it answers, to its listener; the relay is run
 * on the thread the result should reach.
 */
class ResultRelay(@JvmField val listener: Listener) {

    fun interface Listener {
        fun deliver(index: Int, result: Any?)
    }
}

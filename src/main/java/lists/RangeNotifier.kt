package lists

/** Receives the ranges of a list that changed, were removed or moved. */
interface RangeNotifier {
    fun notifyRangeChanged(indexStart: Int, itemCount: Int)

    fun notifyRangeRemoved(indexStart: Int, itemCount: Int)

    fun notifyRangeMoved(fromIndex: Int, toIndex: Int)

    fun notifyRangeChangedWithPayload(indexStart: Int, itemCount: Int, movement: Any?)
}

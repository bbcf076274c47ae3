// Stand-in for Compose's Offset in static form under a given name: an offset packed in a long (x's
// float bits high, y's low), read as Compose packs it.
package geometry

class PackedOffset(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun x(packed: Long): Float = OffsetValues.x(packed)

        @JvmStatic
        fun y(packed: Long): Float = OffsetValues.y(packed)
    }
}

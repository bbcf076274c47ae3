// Stand-in for Compose's Offset(x, y) packing in static form under a given name.
package offsets

object OffsetPacking {
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

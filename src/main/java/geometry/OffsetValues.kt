package geometry

/**
 * Reads the x and y of an offset packed in a long as Compose packs Offset: x's float bits in the
 * high 32 bits, y's in the low 32.
 */
object OffsetValues {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

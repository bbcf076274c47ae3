package geometry

/**
 * Reads the width and height of a size packed in a long as Compose packs Size: the width's float
 * bits in the high 32 bits, the height's in the low 32.
 */
object SizeValues {
    @JvmStatic
    fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun height(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

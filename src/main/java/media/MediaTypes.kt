package media

object MediaTypes {
    /** Packs a width and a height into one long as Compose packs Size (width in the high 32 bits). */
    @JvmStatic
    fun packSize(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}

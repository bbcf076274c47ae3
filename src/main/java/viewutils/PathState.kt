package viewutils

/**
 * A fixed-size stack of per-level match counters for walking a view path: depth is the number of
 * levels pushed, indices holds each level's counter.
 */
class PathState(@JvmField var depth: Int, reserved: Boolean) {
    @JvmField
    val indices: IntArray = IntArray(MAX_DEPTH)

    companion object {
        const val MAX_DEPTH = 256
    }
}

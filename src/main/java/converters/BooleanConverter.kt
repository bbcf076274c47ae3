package converters

/**
 * Booleans as the configuration table stores them: 1 for true, 0 for false; a missing value
 * reads back as the given default.
 */
object BooleanConverter {
    @JvmStatic
    fun toLong(value: Boolean?): Long? = value?.let { if (it) 1L else 0L }

    @JvmStatic
    fun toBoolean(value: Long?, default: Boolean): Boolean = value?.let { it != 0L } ?: default
}

package app.analytics

class ValueFlagEvent<T>(val value: T?) {
    var flag: Boolean = false

    /**
     * flag is mutable, so equals and hashCode change once it is set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ValueFlagEvent<*>
        return value == other.value && flag == other.flag
    }

    override fun hashCode(): Int {
        return (value?.hashCode() ?: 0) * 31 + flag.hashCode()
    }
}

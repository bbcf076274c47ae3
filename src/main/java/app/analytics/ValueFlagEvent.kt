package app.analytics

class ValueFlagEvent<T>(val value: T?) {
    var flag: Boolean = false

    /**
     * Runs the content, once, when it is an action on [target] (a navigation step handed to the
     * screen); later calls on the same event, and events holding anything else, do nothing.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(target: Any?) {
        if (flag) return
        flag = true
        (value as? Function1<Any?, Any?>)?.invoke(target)
    }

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

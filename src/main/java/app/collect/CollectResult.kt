package app.collect

/** A collected value and whether it may be cached (the collecting coroutine was still active). */
class CollectResult<T>(
    @JvmField val value: T,
    @JvmField val cacheable: Boolean
)

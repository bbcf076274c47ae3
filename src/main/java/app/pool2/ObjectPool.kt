/*
 * Holds up to maxPoolSize objects in a fixed array used as a stack. release and tryRelease push at
 * index size, and acquire pops from the top and clears that slot. When the pool is full, pushes
 * are dropped; when it is empty, acquire returns null.
 */
package app.pool2

import acaddm.AcadDMProviderCompanion

/**
 * Fixed-size pool of reusable objects, kept as a stack.
 */
open class ObjectPool(maxPoolSize: Int) {

    constructor(): this(256)

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0"}
    }

    @JvmField
    val items: Array<Any?> = arrayOfNulls(maxPoolSize)
    @JvmField
    var size: Int = 0

    fun acquire(): Any? = if (size > 0) {
        val lastIndex = size - 1
        val ret = items[lastIndex]!!
        items[lastIndex] = null
        size--
        ret
    } else {
        null
    }

    fun release(item: AcadDMProviderCompanion) {
        if (size < items.size) {
            items[size++] = item
        }
    }

    /**
     * Scans only the first size slots and throws if the same reference is already there. Returns
     * false when full instead of growing the array.
     */
    fun tryRelease(instance: Any): Boolean {
        items.take(size).forEach {
            it.apply {
                if (this === instance) {
                    throw IllegalStateException("Already in the pool!")
                }
            }
        }

        return if (size < items.size) {
            items[size++] = instance
            true
        } else {
            false
        }
    }

}

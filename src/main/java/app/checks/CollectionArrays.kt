/*
 * Copies a collection into an Object array without trusting its reported size. Both methods
 * iterate, grow the array when the iterator outlasts the size, and trim it when iteration ends
 * early. The second one reuses the caller's array when it is large enough.
 */
package app.checks

object CollectionArrays {
    private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    fun toArray(collection: Collection<*>): Array<Any?> {
        var size = collection.size
        if (size == 0)
            return EMPTY_ARRAY
        val it = collection.iterator()
        if (!it.hasNext())
            return EMPTY_ARRAY
        var result = arrayOfNulls<Any>(size)
        // Grows the result by about half when the iterator yields more elements than size reported
        var i = 0
        do {
            result[i] = it.next()
            i++
            if (i >= result.size) {
                if (!it.hasNext())
                    return result
                // With i at 4 this gives 13 ushr 1 = 6. The size <= i case only arises when i * 3
                // + 1 overflows, and then the size is capped at Int.MAX_VALUE - 2.
                size = (i * 3 + 1) ushr 1
                if (size <= i)
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    else size = Int.MAX_VALUE - 2
                result = result.copyOf(size)
            }
        } while (it.hasNext())
        return result.copyOf(i)
    }

    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        var size = collection.size
        if (size == 0) {
            // An empty collection leaves the caller's array unchanged, apart from a null in slot
            // zero marking the end.
            if (array.size > 0) array[0] = null
            return array
        }
        var result = array
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (result.size > 0) result[0] = null
            return result
        }
        if (size <= result.size)
            result = result
        else
            result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
        // Fills the given array when it is large enough, else a new one of its component type
        var i = 0
        do {
            result[i] = it.next()
            i++
            if (i >= result.size) {
                if (!it.hasNext())
                    return result
                size = (i * 3 + 1) ushr 1
                if (size <= i)
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    else size = Int.MAX_VALUE - 2
                result = result.copyOf(size)
            }
        } while (it.hasNext())
        // Reaching here with the caller's array means i is below its length. A full array returns
        // earlier, and growing it makes a copy, so slot i is a valid place for the null
        // terminator.
        if (result === array) {
            result.set(i, null)
            return result
        }
        return result.copyOf(i)
    }
}

// kotlinx.coroutines' flow NULL surrogate (the internal marker a pending null value stands as while
// a flow operator holds it) under a short name: b is the marker. The real one is internal to the
// library, so a plain marker object stands in.
package fp

object b_2 {
    @JvmField
    val b: Any = object {
        override fun toString() = "NULL"
    }
}

// Stand-in for a library helper class under a short name with renamed members. H is called with
// no arguments, its result unused, from a suspend function right after a lock is released and
// before new coroutines are launched: kotlinx.coroutines' yield(), handed on to the real one.
package app.utils

object j {
    /** kotlinx.coroutines.yield */
    suspend fun H() = kotlinx.coroutines.yield()
}

// Stand-in for a Compose foundation state holder under a short name (the library class isn't
// known): what the coroutine blocks read of it, its animated value in c.
package c0

interface u_2 {
    val c: Any?
}

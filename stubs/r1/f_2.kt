// Stand-in for a Compose value source under a given name: the value a lambda reads from it (x0).
package r1

fun interface f_2 {
    fun x0(): Any?
}

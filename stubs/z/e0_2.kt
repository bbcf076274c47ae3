// Stand-in for a Compose interaction source under a given name: the base of the sources a lambda
// reads (mm.i_2 holds a state).
package z

open class e0_2

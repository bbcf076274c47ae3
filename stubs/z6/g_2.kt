// Stand-in for a library request type under a short name (the library class isn't known): the
// value a v6.e_2 executes.
package z6

interface g_2

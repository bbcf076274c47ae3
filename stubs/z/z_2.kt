// Stand-in for compose-foundation's draggable node under its given name: q0 is the channel its
// drag callbacks post to (null while the node is not listening).
package z

open class z_2 {
    @JvmField
    var q0: dp.u_2? = null
}

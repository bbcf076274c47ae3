// Stand-in for Compose's NodeChain under a short name: the modifier nodes of a layout node, d its
// inner coordinator, e the head node and f the tail node.
package cq;

public final class b0_2 {
    /** innerCoordinator */
    public Object d;
    /** head */
    public Object e;
    /** tail */
    public Object f;
}

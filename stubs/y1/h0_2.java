// Compose's LayoutNode helpers (androidx.compose.ui.node) under a short name: a is requireOwner,
// the owner the layout node stand-in (e0_2) is attached to.
package y1;

public final class h0_2 {
    private h0_2() {
    }

    /** requireOwner: the node's owner; a node that isn't attached has none. */
    public static Object a(e0_2 node) {
        if (node.owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return node.owner;
    }
}

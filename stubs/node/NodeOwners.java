// Stand-in for Compose's requireOwner(LayoutNode) under a given name: the owner of an attached node.
package node;

public final class NodeOwners {
    private NodeOwners() {
    }

    public static Object requireOwner(LayoutNode node) {
        Object owner = node.owner;
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}

// Stand-in for Compose's LayoutNode internals under a given name: the owner it is attached to (null
// while detached).
package node;

public class LayoutNode {
    public Object owner;

    public boolean isAttached() {
        return owner != null;
    }
}

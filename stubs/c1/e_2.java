// Stand-in for Compose UI's DragAndDropNode (internal there) under a short name: a Modifier.Node
// (z0.l_2) that takes part in drag-and-drop traversals under its own key; owner is the owner (z1.p_2)
// it is attached to, null while it is not.
package c1;

import androidx.compose.ui.node.TraversableNode;

public class e_2 extends z0.l_2 implements TraversableNode {
    /** DragAndDropTraversableKey */
    public static final Object KEY = new Object();

    public z1.p_2 owner;

    @Override
    public Object getTraverseKey() {
        return KEY;
    }
}

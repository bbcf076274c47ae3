// Stand-in for Compose's Modifier.Node under a short name (its internal fields renamed): the real
// androidx.compose.ui.Modifier.Node, with the chain fields the node walks read. d is the node
// itself, p its parent and q its child in the chain, k the node's own kind bits and n those of it
// and every node after it, Z whether it is attached.
package z0;

import androidx.compose.ui.Modifier;

public class l_2 extends Modifier.Node {
    /** node: the node itself */
    public l_2 d = this;
    /** kindSet */
    public int k;
    /** aggregateChildKindSet */
    public int n;
    /** parent */
    public l_2 p;
    /** child */
    public l_2 q;
    /** isAttached */
    public boolean Z;
}

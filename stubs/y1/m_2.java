// Stand-in for Compose's DelegatingNode under a short name: a Modifier.Node (z0.l_2) that hands its
// work to a chain of delegate nodes, l0 the first of them.
package y1;

public class m_2 extends z0.l_2 {
    /** delegate: the first delegate node (the rest follow through q) */
    public z0.l_2 l0;
}

// Stand-in for Compose's SemanticsNode under a short name: c is the layout node (y1.e0_2) it
// belongs to.
package e2;

public final class m_2 {
    /** layoutNode */
    public final y1.e0_2 c;

    public m_2(y1.e0_2 layoutNode) {
        this.c = layoutNode;
    }
}

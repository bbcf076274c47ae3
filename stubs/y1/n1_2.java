// Stand-in for Compose's SemanticsModifierNode under a short name: B is
// shouldClearDescendantSemantics, g0 shouldMergeDescendantSemantics and w applySemantics, which
// writes the node's semantics into a configuration (e2.j).
package y1;

public interface n1_2 {
    /** shouldClearDescendantSemantics */
    boolean B();

    /** shouldMergeDescendantSemantics */
    boolean g0();

    /** applySemantics */
    void w(e2.j config);
}

// Stand-in for Compose's SemanticsConfiguration under a short name: e is
// isMergingSemanticsOfDescendants, k isClearingSemantics.
package e2;

public final class j {
    /** isMergingSemanticsOfDescendants */
    public boolean e;
    /** isClearingSemantics */
    public boolean k;
}

// Stand-in for Compose's LayoutNodeLayoutDelegate under a short name: a is its layout node, r the
// measure pass delegate, s the lookahead one (null without lookahead), k the count of children
// placed in this pass (j in the lookahead pass), t the constraints of the last measure, d whether a
// measure is pending; a() is the outer coordinator.
package y1;

public final class m0_2 {
    /** layoutNode */
    public final e0_2 a;
    /** measurePassDelegate */
    public final k0_2 r;
    /** lookaheadPassDelegate */
    public j0_2 s;
    /** nextChildPlaceOrder */
    public int k;
    /** nextChildLookaheadPlaceOrder */
    public int j;
    /** measurePending */
    public boolean d;
    /** performMeasureConstraints */
    public long t;

    private final a1_2 outerCoordinator = new a1_2();

    public m0_2(e0_2 layoutNode) {
        this.a = layoutNode;
        this.r = new k0_2(this);
    }

    /** getOuterCoordinator */
    public a1_2 a() {
        return this.outerCoordinator;
    }
}

// Stand-in for Compose's LookaheadPassDelegate under a short name: t0 its layout delegate, r/t the
// previous and current lookahead place order (Integer.MAX_VALUE until placed), x_3 how its parent
// uses it (2 in layout block, 3 not used), m0 its alignment lines, o0 whether a layout is pending;
// e() is its inner coordinator and V() detaches it (no longer placed).
package y1;

public final class j0_2 {
    /** the layout delegate */
    public m0_2 t0;
    /** previousPlaceOrder */
    public int r = Integer.MAX_VALUE;
    /** placeOrder */
    public int t = Integer.MAX_VALUE;
    /** measuredByParent */
    public int x_3 = 3;
    /** alignmentLines */
    public final f0_2 m0 = new f0_2();
    /** layoutPending */
    public boolean o0;
    /** isPlaced */
    public boolean placed;

    private final a1_2 innerCoordinator = new a1_2();

    /** getInnerCoordinator */
    public a1_2 e() {
        return this.innerCoordinator;
    }

    /** onNodeDetached: no longer placed. */
    public void V() {
        this.placed = false;
    }
}

// Stand-in for Compose's MeasurePassDelegate under a short name: B0 its layout delegate, r/t the
// previous and current place order (Integer.MAX_VALUE until placed), o0 whether it is placed by its
// parent, X how its parent uses it (2 in layout block, 3 not used) and X() marks its subtree as not
// placed, p0 its alignment lines, r0 whether a layout is pending, w0/x0/y0 the layer block, position
// and z-index of its last placement; e() is its inner coordinator.
package y1;

public final class k0_2 {
    /** the layout delegate */
    public final m0_2 B0;
    /** previousPlaceOrder */
    public int r = Integer.MAX_VALUE;
    /** placeOrder */
    public int t = Integer.MAX_VALUE;
    /** isPlacedByParent */
    public boolean o0;
    /** measuredByParent */
    public int X = 3;
    /** alignmentLines */
    public final f0_2 p0 = new f0_2();
    /** layoutPending */
    public boolean r0;
    /** isPlaced */
    public boolean placed;
    /** lastLayerBlock: the layer block of the last placement, or null */
    public kotlin.jvm.functions.Function1 w0;
    /** lastPosition: the packed position of the last placement */
    public long x0;
    /** lastZIndex */
    public float y0;

    private final a1_2 innerCoordinator = new a1_2();

    public k0_2(m0_2 owner) {
        this.B0 = owner;
    }

    /** getInnerCoordinator */
    public a1_2 e() {
        return this.innerCoordinator;
    }

    /** markSubtreeAsNotPlaced */
    public void X() {
        if (this.placed) {
            this.placed = false;
            p0.d_2<e0_2> children = this.B0.a.u();
            for (int i = 0; i < children.k; i++) {
                ((e0_2) children.d[i]).s0.r.X();
            }
        }
    }
}

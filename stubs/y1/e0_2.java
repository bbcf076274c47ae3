// Stand-in for Compose's LayoutNode under a short name (its internals renamed): s0 is its layout
// delegate, r0 its modifier node chain, u() its children (m() and p() the same as a list), s() its
// place order (Integer.MAX_VALUE when not placed); I asks for a new layout and x for a redraw of its
// layer; C() tells whether it is attached to an owner, depth is its depth in the tree; o0 is its
// view configuration.
package y1;

import p0.d_2;

public class e0_2 {
    /** layoutDelegate */
    public final m0_2 s0;
    /** nodes: the modifier node chain */
    public final cq.b0_2 r0 = new cq.b0_2();
    /** the children, in order */
    public final d_2<e0_2> children = new d_2<>(new e0_2[16]);
    /** whether a layout was asked for */
    public boolean layoutRequested;
    /** whether a redraw was asked for */
    public boolean layerInvalidated;
    /** the owner it is attached to, or null */
    public Object owner;
    /** depth: how many ancestors it has */
    public int depth;
    /** viewConfiguration */
    public androidx.compose.ui.platform.ViewConfiguration o0 = new DefaultViewConfiguration();

    public e0_2() {
        this.s0 = new m0_2(this);
    }

    /** getChildren */
    public d_2<e0_2> u() {
        return this.children;
    }

    /** getChildren$ui_release as a list */
    public p0.a_2<e0_2> m() {
        return new p0.a_2<>(this.children);
    }

    /** get_children as a list */
    public p0.a_2<e0_2> p() {
        return new p0.a_2<>(this.children);
    }

    /** getPlaceOrder */
    public int s() {
        return this.s0.r.t;
    }

    /** requestRelayout */
    public void I() {
        this.layoutRequested = true;
    }

    /** requestRemeasure with its defaults (mask): asks the node for a new layout. */
    public static void R(e0_2 node, boolean forceRequest, int mask) {
        node.I();
    }

    /** invalidateLayer */
    public void x() {
        this.layerInvalidated = true;
    }

    /** isAttached */
    public boolean C() {
        return this.owner != null;
    }
}

// Stand-in for Compose's SemanticsNodeWithAdjustedBounds under a short name: a is the semantics
// node, b its bounds in the view, clipped to what is visible.
package z1;

import android.graphics.Rect;

public final class p1_2 {
    /** semanticsNode */
    public final e2.m_2 a;
    /** adjustedBounds */
    public final Rect b;

    public p1_2(e2.m_2 semanticsNode, Rect adjustedBounds) {
        this.a = semanticsNode;
        this.b = adjustedBounds;
    }
}

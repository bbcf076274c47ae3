// Stand-in for Compose's ScrollObservationScope under a short name: d is the semantics node id, k
// and n the last reported horizontal and vertical scroll positions (null before the first), p and q
// the node's horizontal and vertical scroll ranges (null when it doesn't scroll that way).
package z1;

public final class n1_2 {
    /** semanticsNodeId */
    public final int d;
    /** oldXValue */
    public Float k;
    /** oldYValue */
    public Float n;
    /** horizontalScrollAxisRange */
    public e2.h_2 p;
    /** verticalScrollAxisRange */
    public e2.h_2 q;

    public n1_2(int semanticsNodeId, Float oldXValue, Float oldYValue, e2.h_2 horizontal, e2.h_2 vertical) {
        this.d = semanticsNodeId;
        this.k = oldXValue;
        this.n = oldYValue;
        this.p = horizontal;
        this.q = vertical;
    }
}

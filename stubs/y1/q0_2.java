// Stand-in for Compose's LookaheadDelegate under a short name: t whether it is placing for alignment,
// g0() its measure result (g places its children, counted in placements).
package y1;

public class q0_2 {
    /** isPlacingForAlignment */
    public boolean t;
    /** the children placed by the last placement */
    public int placements;

    private final a1_2.MeasureResult result = () -> this.placements++;

    /** getMeasureResult */
    public a1_2.MeasureResult g0() {
        return this.result;
    }
}

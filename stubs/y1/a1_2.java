// Stand-in for Compose's NodeCoordinator under a short name: B0 the graphics layer scope its layer
// parameters are computed in, p measures it under packed constraints, g0() its measure result
// (g places its children).
package y1;

public class a1_2 {
    /** The measure result of a coordinator. */
    public interface MeasureResult {
        /** placeChildren */
        void g();
    }

    /** graphicsLayerScope, shared by every coordinator */
    public static final g1.k0_2 B0 = new g1.k0_2();

    /** the constraints of the last measure */
    public long constraints;
    /** the children placed by the last placement */
    public int placements;

    private final MeasureResult result = () -> this.placements++;

    /** measure(constraints) */
    public a1_2 p(long constraints) {
        this.constraints = constraints;
        return this;
    }

    /** getMeasureResult */
    public MeasureResult g0() {
        return this.result;
    }
}

// Stand-in for Compose's NodeCoordinator under a short name: B0 the graphics layer scope its layer
// parameters are computed in, p measures it under packed constraints, g0() its measure result
// (g places its children), G0 (also w0()) its lookahead delegate, null without lookahead.
package y1;

public class a1_2 {
    /** The measure result of a coordinator. */
    public interface MeasureResult {
        /** placeChildren */
        void g();
    }

    /** A coordinator's lookahead delegate: t whether it is placing for alignment. */
    public static final class LookaheadDelegate {
        /** isPlacingForAlignment */
        public boolean t;
    }

    /** lookaheadDelegate */
    public LookaheadDelegate G0;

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

    /** getLookaheadDelegate */
    public LookaheadDelegate w0() {
        return this.G0;
    }

    /** getMeasureResult */
    public MeasureResult g0() {
        return this.result;
    }
}

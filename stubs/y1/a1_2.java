// Stand-in for Compose's NodeCoordinator under a short name (a placeable, w1.e0_2; k0 the coordinator
// it is placed in, L records its placement): B0 the graphics layer scope its layer
// parameters are computed in, p measures it under packed constraints, g0() its measure result
// (g places its children), G0 (also w0()) its lookahead delegate, null without lookahead; s0 draws it
// into a canvas (recording the canvas and layer, as the stand-in has no content of its own).
package y1;

public class a1_2 extends w1.e0_2 {
    /** wrappedBy: the coordinator this one is placed in, null for the outermost */
    public p0_2 k0;

    /** the position (a packed IntOffset), z-index and layer block of the last placeAt */
    public long position;
    public float zIndex;
    public kotlin.jvm.functions.Function1 layerBlock;

    /** placeAt(position, zIndex, layerBlock): records where it was placed. */
    @Override
    public void L(long position, float zIndex, kotlin.jvm.functions.Function1 layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }

    /** The measure result of a coordinator. */
    public interface MeasureResult {
        /** placeChildren */
        void g();
    }

    /** A coordinator's lookahead delegate (y1.q0_2): t whether it is placing for alignment. */
    public static final class LookaheadDelegate extends q0_2 {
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

    /** the canvas of the last draw */
    public g1.r_2 canvas;
    /** the graphics layer of the last draw, null when drawn without one */
    public androidx.compose.ui.graphics.layer.GraphicsLayer layer;

    /** draw(canvas, graphicsLayer): draws this coordinator's content into canvas. */
    public void s0(g1.r_2 canvas, androidx.compose.ui.graphics.layer.GraphicsLayer layer) {
        this.canvas = canvas;
        this.layer = layer;
    }
}

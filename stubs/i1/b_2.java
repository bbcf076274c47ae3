// Stand-in for Compose's CanvasDrawScope under a short name: d holds its draw parameters (a the
// density, b the layout direction, c the canvas, d the packed size), which its draw context reads
// and replaces while a layer draws.
package i1;

import androidx.compose.ui.unit.LayoutDirection;

public final class b_2 {
    /** The parameters of the current draw. */
    public static final class DrawParams {
        /** density */
        public s2.b_2 a;
        /** layoutDirection */
        public LayoutDirection b = LayoutDirection.Ltr;
        /** canvas */
        public g1.r_2 c;
        /** size, packed as two floats */
        public long d;
    }

    /** drawParams */
    public final DrawParams d = new DrawParams();
}

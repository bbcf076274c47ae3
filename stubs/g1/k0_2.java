// Stand-in for Compose's ReusableGraphicsLayerScope under a short name: y its shape, Y its packed
// size, k0 its layout direction, Z its density, l0 the outline last made from them.
package g1;

public final class k0_2 {
    /** A shape that makes an outline for a size, layout direction and density. */
    public interface Shape {
        /** createOutline */
        Object g(long size, Object layoutDirection, Object density);
    }

    /** shape */
    public Shape y = (size, layoutDirection, density) -> size;
    /** size */
    public long Y;
    /** layoutDirection */
    public Object k0;
    /** graphicsDensity */
    public Object Z;
    /** outline */
    public Object l0;
}

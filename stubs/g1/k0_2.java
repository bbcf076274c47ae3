// Stand-in for Compose's ReusableGraphicsLayerScope under a short name: y its shape, Y its packed
// size, k0 its layout direction, Z its density, l0 the outline last made from them; b, f, h and p set
// its alpha, horizontal and vertical scale and packed transform origin.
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

    public float alpha = 1.0f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public long transformOrigin;

    /** setAlpha */
    public void b(float alpha) {
        this.alpha = alpha;
    }

    /** setScaleX */
    public void f(float scaleX) {
        this.scaleX = scaleX;
    }

    /** setScaleY */
    public void h(float scaleY) {
        this.scaleY = scaleY;
    }

    /** setTransformOrigin */
    public void p(long transformOrigin) {
        this.transformOrigin = transformOrigin;
    }
}

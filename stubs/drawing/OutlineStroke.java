// Stand-in for Compose's Stroke draw style under a given name: width, miter limit, cap and join.
// The last constructor argument is the default-argument mask: bit 2 takes the default miter 4,
// bit 4 the butt cap, bit 8 the miter join.
package drawing;

public final class OutlineStroke extends PaintStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public OutlineStroke(float width, float miter, int cap, int join, int mask) {
        this.width = width;
        this.miter = (mask & 2) != 0 ? 4.0f : miter;
        this.cap = (mask & 4) != 0 ? 0 : cap;
        this.join = (mask & 8) != 0 ? 0 : join;
    }
}

// Stand-in for Compose foundation-layout's OffsetNode under a short name: k0 and l0 are the x and y
// offsets in dp, o0 whether the offset follows the layout direction.
package app.dispatch;

public final class g0_2 {
    public float k0;
    public float l0;
    public boolean o0;

    public g0_2(float x, float y, boolean rtlAware) {
        this.k0 = x;
        this.l0 = y;
        this.o0 = rtlAware;
    }
}

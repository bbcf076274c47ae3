// Stand-in for Compose's PlaceableResult under a short name: d the measure result whose rulers are
// captured, e the placeable that measured it.
package y1;

public final class k1_2 {
    /** result */
    public final w1.z_2 d;
    /** placeable */
    public final p0_2 e;

    public k1_2(w1.z_2 result, p0_2 placeable) {
        this.d = result;
        this.e = placeable;
    }
}

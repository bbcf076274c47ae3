// Stand-in for Compose's Dp comparisons under a given name.
package units;

public final class DpMath {
    private DpMath() {
    }

    public static boolean equal(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}

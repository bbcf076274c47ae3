// Stand-in for Compose's Dp comparisons and text under a given name.
package units;

public final class DpMath {
    private DpMath() {
    }

    public static boolean equal(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    /** Dp's text: "Dp.Unspecified" for NaN, else the value with ".dp". */
    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}

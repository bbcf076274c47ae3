// Stand-in for Compose's CornerRadius arithmetic under a given name: a radius shrunk by an inset,
// never below zero, on both axes.
package radii;

import packing.FloatPairs;

public final class CornerMath {
    private CornerMath() {
    }

    public static long shrink(long radius, float inset) {
        float x = Math.max(0.0f, Float.intBitsToFloat((int) (radius >> 32)) - inset);
        float y = Math.max(0.0f, Float.intBitsToFloat((int) radius) - inset);
        return FloatPairs.pack(x, y);
    }
}

// Stand-in for Compose's packFloats under a given name: two floats' bits in one long, the first high.
package packing;

public final class FloatPairs {
    private FloatPairs() {
    }

    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}

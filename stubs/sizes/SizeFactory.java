// Stand-in for Compose's Size(width, height) factory under a given name: packs the two floats'
// bits into a long, width high.
package sizes;

public final class SizeFactory {
    private SizeFactory() {
    }

    public static long of(float width, float height) {
        return packing.FloatPairs.pack(width, height);
    }
}

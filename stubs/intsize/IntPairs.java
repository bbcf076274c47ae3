// Stand-in for Compose's IntSize (packed in a long) under a given name.
package intsize;

public final class IntPairs {
    private IntPairs() {
    }

    public static long pack(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    /** IntSize.toSize: the same width and height as floats. */
    public static long toSize(long intSize) {
        return packing.FloatPairs.pack((float) (int) (intSize >> 32), (float) (int) (intSize & 0xFFFFFFFFL));
    }
}

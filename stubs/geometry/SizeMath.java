// Stand-in for Compose's Size (packed in a long) under a given name, reading it through
// geometry.SizeValues.
package geometry;

public final class SizeMath {
    private SizeMath() {
    }

    public static float width(long size) {
        return SizeValues.width(size);
    }

    public static float height(long size) {
        return SizeValues.height(size);
    }

    public static float minDimension(long size) {
        return Math.min(Math.abs(width(size)), Math.abs(height(size)));
    }
}

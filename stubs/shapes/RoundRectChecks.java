// Stand-in for Compose's RoundRect.isSimple under a given name: all four corners share one radius
// with equal x and y.
package shapes;

import geometry.RoundedBounds;

public final class RoundRectChecks {
    private RoundRectChecks() {
    }

    public static boolean isSimple(RoundedBounds bounds) {
        long radius = bounds.topLeftRadius;
        return (int) (radius >> 32) == (int) radius && radius == bounds.topRightRadius && radius == bounds.bottomRightRadius && radius == bounds.bottomLeftRadius;
    }
}

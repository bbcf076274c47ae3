// Stand-in for Compose's Path under a given name, with its add-rect and add-round-rect helpers.
package graphics;

import geometry.Bounds;
import geometry.RoundedBounds;

public interface ShapePath {
    static void addRect(PlatformPath path, Bounds bounds) {
        // Compose's path checks the rect's edges for NaN first; this stub adds unchecked.
        path.path.addRect(bounds.left, bounds.top, bounds.right, bounds.bottom, android.graphics.Path.Direction.CCW);
    }

    static void addRounded(PlatformPath path, RoundedBounds bounds) {
        float[] radii = new float[8];
        long[] corners = {bounds.topLeftRadius, bounds.topRightRadius, bounds.bottomRightRadius, bounds.bottomLeftRadius};
        for (int i = 0; i < 4; i++) {
            radii[i * 2] = Float.intBitsToFloat((int) (corners[i] >> 32));
            radii[i * 2 + 1] = Float.intBitsToFloat((int) corners[i]);
        }
        path.path.addRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, radii, android.graphics.Path.Direction.CCW);
    }
}

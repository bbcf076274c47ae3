// Stand-in for Compose's Outline.Rectangle under a given name: an outline given by its bounds.
package graphics;

import geometry.Bounds;

public final class RectOutline extends ShapeOutline {
    public final Bounds bounds;

    public RectOutline(Bounds bounds) {
        this.bounds = bounds;
    }
}

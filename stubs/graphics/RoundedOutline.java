// Stand-in for Compose's Outline.Rounded under a given name: an outline given by a rounded rect.
package graphics;

import geometry.RoundedBounds;

public final class RoundedOutline extends ShapeOutline {
    public final RoundedBounds bounds;

    public RoundedOutline(RoundedBounds bounds) {
        this.bounds = bounds;
    }
}

// Stand-in for Compose's Outline.Rectangle under a given name: an outline that is its bounds (a
// rectangle, as NumberField.rectFromOffsetAndSize makes it).
package graphics;

public final class RectangleOutline extends ShapeOutline {
    public final Object rect;

    public RectangleOutline(Object rect) {
        this.rect = rect;
    }
}

// Stand-in for Compose's Outline.Generic under a given name: an outline given by a path.
package graphics;

public final class GenericOutline extends ShapeOutline {
    public final ShapePath path;

    public GenericOutline(ShapePath path) {
        this.path = path;
    }
}

// Stand-in for Compose's Outline under a given name: the outline of a shape, here a rectangle
// (RectangleOutline).
package graphics;

public abstract class ShapeOutline {
}

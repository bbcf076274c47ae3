// Stand-in for Compose's DrawStyle under a given name: fill or stroke.
package drawing;

public abstract class PaintStyle {
}

// Stand-in for Compose's Fill draw style under a given name.
package drawing;

public final class SolidStyle extends PaintStyle {
    public static final SolidStyle INSTANCE = new SolidStyle();

    private SolidStyle() {
    }
}

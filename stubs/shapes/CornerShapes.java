// Renamed RoundedCornerShape defaults: the square-cornered shape.
package shapes;

public final class CornerShapes {
    public static final CornerShape standard = new CornerShape(new CornerRadius(0), new CornerRadius(0), new CornerRadius(0), new CornerRadius(0));

    private CornerShapes() {
    }
}

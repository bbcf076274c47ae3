// Stand-in for Compose's Shape under a given name: the outline for a packed size, a layout
// direction and a density.
package graphics;

public interface OutlineShape {
    ShapeOutline createOutline(long size, androidx.compose.ui.unit.LayoutDirection direction, layout.ScreenDensity density);
}

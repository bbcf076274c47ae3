// Stand-in for Compose's BorderModifierNode under a given name: a border's width in dp, its shape
// and colour, and the buffers it reuses.
package widgets;

import graphics.ShapeOutline;
import graphics.SolidFill;
import units.DensityScope;
import androidx.compose.ui.unit.LayoutDirection;

public class BorderNode {
    /** The border's shape: its outline for a packed size, a direction and a density. */
    public interface BorderShape {
        ShapeOutline createOutline(long size, LayoutDirection direction, DensityScope density);
    }

    public float width;
    public BorderShape shape;
    public SolidFill fill;
    public BorderBuffers cache;

    public BorderNode(float width, SolidFill fill, BorderShape shape) {
        this.width = width;
        this.fill = fill;
        this.shape = shape;
    }
}

// Renamed androidx.compose.material.Shapes (boxed): its small shape.
package material;

import androidx.compose.material.Shapes;
import androidx.compose.ui.graphics.Shape;

public final class ShapeSet {
    public final Shape small;

    public ShapeSet(Shapes shapes) {
        this.small = shapes.getSmall();
    }
}

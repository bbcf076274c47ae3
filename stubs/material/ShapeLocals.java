// Renamed LocalShapes, handing on to the real one.
package material;

import androidx.compose.material.Shapes;
import androidx.compose.material.ShapesKt;

import runtime.LocalKey;

public final class ShapeLocals {
    public static final LocalKey local = new LocalKey(ShapesKt.getLocalShapes(), shapes -> new ShapeSet((Shapes) shapes));

    private ShapeLocals() {
    }
}

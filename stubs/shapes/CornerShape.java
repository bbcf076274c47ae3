// Renamed androidx.compose.foundation.shape.RoundedCornerShape (boxed), holding the real shape.
package shapes;

import androidx.compose.ui.graphics.Shape;

import material.MaterialBridge;

public final class CornerShape {
    public final Shape shape;

    public CornerShape(CornerRadius topStart, CornerRadius topEnd, CornerRadius bottomEnd, CornerRadius bottomStart) {
        this.shape = MaterialBridge.roundedShape(topStart.size, topEnd.size, bottomEnd.size, bottomStart.size);
    }
}

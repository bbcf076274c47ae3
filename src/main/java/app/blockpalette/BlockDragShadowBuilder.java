/*
 * Supplies a drag-and-drop shadow whose reported size is 1×1 pixel with the touch point at its
 * top-left corner, so the dragged block shows almost no image.
 */
package app.blockpalette;

import android.graphics.Point;
import android.view.View;

public final class BlockDragShadowBuilder extends View.DragShadowBuilder {
    public BlockDragShadowBuilder(View view) {
        super(view);
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point point, Point point2) {
        if (point != null) {
            point.set(1, 1);
        }
        if (point2 != null) {
            point2.set(0, 0);
        }
    }
}

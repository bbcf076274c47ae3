// Stand-in for Compose's LayoutNodeDrawScope under a short name: d is the canvas draw scope it draws
// through (c() its packed size), with the layout direction of the node being drawn.
package y1;

import androidx.compose.ui.unit.LayoutDirection;

public final class g0_2 {
    /** Compose's CanvasDrawScope under a short name: c() is the packed size of what it draws. */
    public static final class CanvasScope {
        public long size;

        /** getSize */
        public long c() {
            return this.size;
        }
    }

    /** canvasDrawScope */
    public final CanvasScope d = new CanvasScope();

    private LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    public void setLayoutDirection(LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
    }
}

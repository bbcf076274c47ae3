// Stand-in for Compose's EmptyCanvas under a given name: the canvas an AndroidCanvas holds until it
// is pointed at a bitmap.
package graphics;

import android.graphics.Canvas;

public final class CanvasDefaults {
    public static final Canvas EMPTY = new Canvas();

    private CanvasDefaults() {
    }
}

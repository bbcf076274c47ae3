// Stand-in for Compose's DrawTransform under a given name: moves and scales the draw state's canvas.
package transforms;

import context.DrawState;
import graphics.PlatformCanvas;

public final class TransformOps {
    public final DrawState state;

    public TransformOps(DrawState state) {
        this.state = state;
    }

    public void translate(float x, float y) {
        if (state.canvas() instanceof PlatformCanvas) {
            ((PlatformCanvas) state.canvas()).canvas.translate(x, y);
        }
    }

    /** Scales around a pivot packed as an Offset (x's float bits high, y's low). */
    public void scale(float scaleX, float scaleY, long pivot) {
        if (state.canvas() instanceof PlatformCanvas) {
            ((PlatformCanvas) state.canvas()).canvas.scale(scaleX, scaleY, Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) pivot));
        }
    }
}

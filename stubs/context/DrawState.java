// Stand-in for Compose's DrawContext under a given name: the canvas, size, transform and layer a
// draw scope works on, read from its params.
package context;

import drawing.ScopeParams;
import graphics.CanvasTarget;
import transforms.TransformOps;

public final class DrawState {
    public final ScopeParams params;
    public final Object transform;
    public Object layer;

    public DrawState(ScopeParams params) {
        this.params = params;
        this.transform = new TransformOps(this);
    }

    public CanvasTarget canvas() {
        return params.canvas;
    }

    public long getSize() {
        return params.size;
    }

    public void setSize(long size) {
        params.size = size;
    }
}

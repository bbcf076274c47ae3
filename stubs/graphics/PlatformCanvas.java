// Stand-in for Compose's AndroidCanvas under a given name: a Compose canvas on an android Canvas.
package graphics;

import android.graphics.Canvas;

public final class PlatformCanvas implements CanvasTarget {
    public Canvas canvas = CanvasDefaults.EMPTY;

    @Override
    public void save() {
        canvas.save();
    }

    @Override
    public void restore() {
        canvas.restore();
    }
}

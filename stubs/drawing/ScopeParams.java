// Stand-in for Compose's CanvasDrawScope.DrawParams under a given name: what a draw scope draws
// with, swapped while drawing offscreen.
package drawing;

import graphics.CanvasTarget;
import graphics.PlatformCanvas;
import units.DensityScope;
import androidx.compose.ui.unit.LayoutDirection;

public final class ScopeParams {
    public DensityScope density = () -> 1.0f;
    public LayoutDirection direction = LayoutDirection.Ltr;
    public CanvasTarget canvas = new PlatformCanvas();
    public long size;
}

// Stand-in for Compose's BorderCache under a given name: the path, image, canvas and draw scope a
// border node reuses from one drawing to the next.
package widgets;

import drawing.ScopeImpl;
import graphics.PlatformCanvas;
import graphics.PlatformImage;
import graphics.PlatformPath;

public final class BorderBuffers {
    public PlatformPath path;
    public PlatformImage image;
    public PlatformCanvas canvas;
    public ScopeImpl drawScope;
}

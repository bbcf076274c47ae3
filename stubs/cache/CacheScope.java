// Stand-in for Compose's CacheDrawScope under a given name: the density and draw target a cached
// drawing is built for, and the draw block it settles on.
package cache;

import kotlin.jvm.functions.Function1;
import units.DensityScope;
import androidx.compose.ui.unit.LayoutDirection;

public class CacheScope implements DensityScope {
    /** The size and layout direction being drawn for. */
    public interface Target {
        long size();

        LayoutDirection getLayoutDirection();
    }

    public final Target drawTarget;
    public final float density;
    public CachedDraw drawResult;

    public CacheScope(Target drawTarget, float density) {
        this.drawTarget = drawTarget;
        this.density = density;
    }

    @Override
    public float density() {
        return density;
    }

    public CachedDraw draw(Function1 block) {
        drawResult = new CachedDraw(block);
        return drawResult;
    }
}

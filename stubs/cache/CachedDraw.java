// Stand-in for Compose's DrawResult under a given name: the draw block a cache scope keeps.
package cache;

import kotlin.jvm.functions.Function1;

public final class CachedDraw {
    public final Function1 block;

    public CachedDraw(Function1 block) {
        this.block = block;
    }
}

// Stand-in for Compose UI's cache-draw node (CacheDrawModifierNodeImpl, private there) under a short
// name: m0 is the block that builds the cached drawing in a CacheDrawScope (d1.c_2).
package d1;

import kotlin.jvm.functions.Function1;

public class b_2 extends z0.l_2 {
    /** block */
    public Function1<c_2, ?> m0;

    public b_2(Function1<c_2, ?> block) {
        this.m0 = block;
    }
}

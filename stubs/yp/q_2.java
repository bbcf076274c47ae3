// A shrinker-merged factory of kotlinx.serialization's caches under a short name: kind 0 makes a new
// ParametrizedCacheEntry (x0_2).
package yp;

import kotlin.jvm.functions.Function0;

public final class q_2 implements Function0<Object> {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new x0_2();
    }
}

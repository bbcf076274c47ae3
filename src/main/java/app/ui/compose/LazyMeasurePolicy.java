/*
 * Builds a measure result whose two sizes come from s2.a_2.h and s2.a_2.g of the incoming
 * constraints, together with an empty map. The rest is deferred to an ad.a_2 block made from the
 * child list, the number 15 and this policy, which carries the captured Function0.
 */
package app.ui.compose;

import kotlin.collections.MapsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

import w1.a0_2;
import w1.y_2;
import w1.z_2;

public final class LazyMeasurePolicy implements y_2 {
    public final Function0 $measurePolicy;

    public LazyMeasurePolicy(Function0 measurePolicy) {
        this.$measurePolicy = measurePolicy;
    }

    public final z_2 b(a0_2 measureScope, List list, long constraints) {
        int width = s2.a_2.h(constraints);
        int height = s2.a_2.g(constraints);
        ad.a_2 placementBlock = new ad.a_2(list, 15, this);
        return measureScope.s(width, height, MapsKt.emptyMap(), placementBlock);
    }
}

// Stand-in for compose-foundation's LazyLayoutMeasureScopeImpl (internal there) under a short name:
// the scope a lazy layout measures its items in, over the item content factory a and the
// subcompose measure scope b.
package d0;

public final class b0_2 {
    /** itemContentFactory */
    public final x_2 a;
    /** subcomposeMeasureScope */
    public final w1.o0_2 b;

    public b0_2(x_2 itemContentFactory, w1.o0_2 subcomposeMeasureScope) {
        this.a = itemContentFactory;
        this.b = subcomposeMeasureScope;
    }
}

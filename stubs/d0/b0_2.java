// Stand-in for compose-foundation's LazyLayoutMeasureScopeImpl (internal there) under a short name:
// the scope a lazy layout measures its items in, over the item content factory a and the
// subcompose measure scope b.
package d0;

public final class b0_2 {
    /** itemContentFactory */
    public final x_2 a;
    /** subcomposeMeasureScope */
    public final androidx.compose.ui.layout.SubcomposeMeasureScope b;

    public b0_2(x_2 itemContentFactory, androidx.compose.ui.layout.SubcomposeMeasureScope subcomposeMeasureScope) {
        this.a = itemContentFactory;
        this.b = subcomposeMeasureScope;
    }
}

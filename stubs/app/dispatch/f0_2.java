// Stand-in for Compose foundation-layout's OffsetPxNode under a short name: k0 is the offset block
// (from the measure scope to a boxed IntOffset), l0 whether the offset follows the layout direction.
package app.dispatch;

import kotlin.jvm.functions.Function1;

public final class f0_2 {
    public Function1 k0;
    public boolean l0;

    public f0_2(Function1 offset, boolean rtlAware) {
        this.k0 = offset;
        this.l0 = rtlAware;
    }
}

// Stand-in for Compose's ScrollAxisRange under a short name: a is its value, a Function0 giving the
// current scroll position.
package e2;

import kotlin.jvm.functions.Function0;

public final class h_2 {
    /** value */
    public final Function0 a;

    public h_2(Function0 value) {
        this.a = value;
    }
}

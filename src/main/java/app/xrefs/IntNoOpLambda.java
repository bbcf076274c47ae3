/*
 * One shared instance; invoke throws if its argument is not a non-null Number, and otherwise
 * returns ao.a0_2.a whatever the value.
 */
package app.xrefs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Accepts an int value and ignores it.
public final class IntNoOpLambda extends Lambda implements Function1 {
    public static final IntNoOpLambda INSTANCE;

    static {
        INSTANCE = new IntNoOpLambda(1);
    }

    public IntNoOpLambda(final int n) {
        super(n);
    }

    @Override
    public final Object invoke(final Object o) {
        ((Number) o).intValue();
        return ao.a0_2.a;
    }
}

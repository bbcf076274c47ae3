/*
 * Three shared one-argument functions that take a Number and return Unit, differing only in kind.
 */
package app.cloud2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NumberSink extends Lambda implements Function1 {
    public static final NumberSink DOUBLE_SINK = new NumberSink(1, 0);
    public static final NumberSink INT_SINK = new NumberSink(1, 1);
    public static final NumberSink OTHER_SINK = new NumberSink(1, 2);
    public final int kind;

    public NumberSink(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    public final Object invoke(Object obj) {
        // Each branch casts to Number and reads a double or an int that is then discarded, so a
        // non-Number argument throws ClassCastException and null throws NullPointerException.
        switch (kind) {
            case 0:
                ((Number) obj).doubleValue();
                return Unit.INSTANCE;
            case 1:
                ((Number) obj).intValue();
                return Unit.INSTANCE;
            default:
                ((Number) obj).intValue();
                return Unit.INSTANCE;
        }
    }
}

/*
 * A shared two-argument function that ignores both arguments and returns Unit, after checking that
 * the first is a Number and the second a non-null String.
 */
package input;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreStringArgLambda extends Lambda implements Function2 {
    public static final IgnoreStringArgLambda INSTANCE = new IgnoreStringArgLambda(2);

    public IgnoreStringArgLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        Intrinsics.checkNotNullParameter((String) obj2, "<anonymous parameter 1>");
        return Unit.INSTANCE;
    }
}

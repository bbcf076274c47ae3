/*
 * A shared no-argument function that does nothing and returns Unit, for callers that need a
 * Function0 with no effect.
 */
package input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZeroArgUnitLambda extends Lambda implements Function0 {
    public static final ZeroArgUnitLambda INSTANCE = new ZeroArgUnitLambda(0);

    public ZeroArgUnitLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

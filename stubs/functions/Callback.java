// Renamed kotlin.jvm.functions.Function1 for a result callback; by default it ignores the result.
package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Callback extends Function1<Object, Object> {
    @Override
    default Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}

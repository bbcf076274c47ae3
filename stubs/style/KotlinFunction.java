// Stand-in for a compiled Kotlin lambda under a given name that takes its arguments and does nothing
// with them (an empty callback).
package style;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KotlinFunction extends Lambda implements Function1 {
    public KotlinFunction(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object argument) {
        return Unit.INSTANCE;
    }
}

// Stand-in for Compose's empty onDrawWithContent block under a given name: draws nothing.
package widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyDraw implements Function1<Object, Unit> {
    public static final EmptyDraw INSTANCE = new EmptyDraw();

    private EmptyDraw() {
    }

    @Override
    public Unit invoke(Object scope) {
        return Unit.INSTANCE;
    }
}

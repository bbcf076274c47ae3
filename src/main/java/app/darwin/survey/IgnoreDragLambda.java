/*
 * Two-argument callback that returns Unit whatever it is given; INSTANCE is a ready-made instance
 * of arity 2.
 */
package app.darwin.survey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IgnoreDragLambda extends Lambda implements Function2 {
    public static final IgnoreDragLambda INSTANCE = new IgnoreDragLambda(2);

    public IgnoreDragLambda(int arity) {
        super(arity);
    }

    // Ignores both arguments.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Unit.INSTANCE;
    }
}

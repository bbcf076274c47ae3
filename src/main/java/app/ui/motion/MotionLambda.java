package app.ui.motion;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Base of the motion package's one-argument observer lambdas: CallbackAdapter's default variant
 * hands each observed value to invoke.
 */
public abstract class MotionLambda extends Lambda implements Function1 {
    protected MotionLambda() {
        super(1);
    }
}

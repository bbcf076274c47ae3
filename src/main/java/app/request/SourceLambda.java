package app.request;

import androidx.lifecycle.j0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer of the LiveData a switch-map currently follows. Kind 2 hands each value on to the
 * mediator that the switch-map returns.
 */
public final class SourceLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public SourceLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        ((j0_2) this.target).setValue(value);
        return Unit.INSTANCE;
    }
}

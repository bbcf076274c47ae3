package app.callbacks;

import app.result.Result.Success;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The success side of an engine call whose answer goes on to a one-argument handler: kind 1 hands
 * the engine's value on as a Success (a list of trace sheets, for the trace toggle).
 */
public final class CallbackAdapter extends Lambda implements Function1 {
    public final int kind;
    public final Function1 handler;

    public CallbackAdapter(int kind, Function1 handler) {
        super(1);
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object value) {
        return handler.invoke(new Success(value));
    }
}

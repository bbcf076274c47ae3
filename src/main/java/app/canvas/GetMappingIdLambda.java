package app.canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * The engine's error callback for a trace list request: the status and message are logged and the
 * current list stays as it is.
 */
public final class GetMappingIdLambda extends Lambda implements Function2 {
    public static final GetMappingIdLambda INSTANCE = new GetMappingIdLambda();

    public GetMappingIdLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object status, Object message) {
        Timber.Forest.w("Trace list request failed: %s %s", status, message);
        return Unit.INSTANCE;
    }
}

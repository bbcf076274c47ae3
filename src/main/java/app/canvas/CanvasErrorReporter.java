/*
 * Turns an engine error callback into the failure outcome of a pending CompletableDeferred,
 * dropping the numeric code and keeping the message as a FabricException inside
 * app.result.Result.Failure.
 */
package app.canvas;

import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CanvasErrorReporter extends Lambda implements Function2 {
    public final kotlinx.coroutines.CompletableDeferred result;

    public CanvasErrorReporter(kotlinx.coroutines.CompletableDeferred awaitableResult) {
        super(2);
        this.result = awaitableResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "message");
        // complete returns false once the deferred is already completed, so only the first outcome
        // sticks and later errors change nothing.
        result.complete(new app.result.Result.Failure(new CanvasException.FabricException(str)));
        return Unit.INSTANCE;
    }
}

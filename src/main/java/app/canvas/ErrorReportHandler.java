/*
 * Callback taking an integer code and a message that turns an engine error report into a failed
 * Result on a deferred, so whoever awaits that deferred receives the failure.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.result.Result.Failure;

public final class ErrorReportHandler extends Lambda implements Function2 {
    /**
     * Deferred that receives the Failure; complete has no effect if it was already completed.
     */
    public final CompletableDeferred target;

    public ErrorReportHandler(CompletableDeferred target) {
        super(2);
        this.target = target;
    }

    // Completes the target with a failure carrying the engine's message; the error code is ignored.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "message");
        target.complete(new Failure(new CanvasException.FabricException(str)));
        return Unit.INSTANCE;
    }
}

/*
 * Error callback taking two arguments that completes the waiting deferred with a Failure
 * containing a CanvasException.FabricException, made from the message string given as the second
 * argument.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import app.result.Result.Failure;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FabricErrorReporterCopy4 extends Lambda implements Function2 {
    public final CompletableDeferred callback;

    public FabricErrorReporterCopy4(CompletableDeferred callback) {
        // Arity 2 matches the two parameters of Function2's invoke.
        super(2);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // the numeric error code in the first argument is not used
        String str = (String) obj2;
        // Because a CompletableDeferred completes at most once, this call changes nothing if a
        // result was already set.
        this.callback.complete(new Failure(new CanvasException.FabricException(str)));
        return Unit.INSTANCE;
    }
}

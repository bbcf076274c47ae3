/*
 * Continues after a trace toggle. On false, the deferred fails with TraceToggleFailException. On
 * true, trace sheets are requested, with success routed through a CallbackAdapter and errors
 * through a FabricErrorInvoker, both built around one EngineCallbackLambda that holds the
 * deferred.
 */
package app.canvas;

import kotlin.jvm.internal.Lambda;
import app.core.Unit;
import kotlinx.coroutines.CompletableDeferred;
import app.callbacks.CallbackAdapter;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import com.evrinex.autocad.engine.generated.TraceCollection;
import app.result.Result.Failure;
import kotlin.jvm.functions.Function1;

public final class TraceToggleHandler extends Lambda implements Function1 {

    public final CompletableDeferred callback;

    public TraceToggleHandler(CompletableDeferred awaitableResult, ViewState viewState) {
        super(1);
        callback = awaitableResult;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException, and null throws on unboxing, before
        // either branch runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CompletableDeferred awaitableResult = callback;
        if (!booleanValue) {
            awaitableResult.complete(new Failure(new CanvasException.TraceToggleFailException()));
        } else {
            // One instance, built on the same deferred, backs both the success adapter and the
            // error invoker.
            EngineCallbackLambda exchangeTokenTask = new EngineCallbackLambda(awaitableResult, 25);
            TraceCollection.INSTANCE.getTraceSheets(new CallbackAdapter(1, exchangeTokenTask), new FabricErrorInvoker(exchangeTokenTask));
        }
        return Unit.INSTANCE;
    }
}

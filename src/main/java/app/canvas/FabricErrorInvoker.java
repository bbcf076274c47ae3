/*
 * Adapts a two-argument error callback to a one-argument handler. The numeric code is discarded,
 * and the message is wrapped as a Failure holding a FabricException, which is then passed to the
 * stored handler.
 */
package app.canvas;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.Unit;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import app.result.Result.Failure;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class FabricErrorInvoker extends Lambda implements Function2 {

    public final Lambda handler;

    public FabricErrorInvoker(Function1 function1) {
        super(2);
        // The handler must also be a Lambda, or construction throws ClassCastException.
        handler = (Lambda) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        String s = (String) obj2;
        Intrinsics.checkNotNullParameter(s, "message");
        ((Function1) handler).invoke(new Failure(new CanvasException.FabricException(s)));
        // Whatever the handler returns is dropped, and the caller always gets Unit. An exception
        // thrown by the handler propagates out of this invoke.
        return Unit.INSTANCE;
    }
}

/*
 * Converts a (code, message) error callback into a one-argument call carrying a new
 * CanvasException.FabricException built from the message.
 */
package app.canvas;

import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorForwarder extends Lambda implements Function2 {
    public final Lambda callback;

    public ErrorForwarder(Function1 function1) {
        super(2);
        // The constructor accepts any Function1, but the cast throws unless it is a kotlin Lambda.
        this.callback = (Lambda) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        // The code argument is unboxed and discarded; a null message throws before the callback
        // runs.
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "message");
        ((Function1) callback).invoke(new CanvasException.FabricException(str));
        return Unit.INSTANCE;
    }
}

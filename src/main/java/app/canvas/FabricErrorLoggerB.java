/*
 * Handles an engine (code, message) error by logging only. The code is ignored, and the message is
 * logged as a FabricException, with no deferred to complete.
 */
package app.canvas;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.Unit;
import app.logging.ExceptionLogger;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.jvm.functions.Function2;

public final class FabricErrorLoggerB extends Lambda implements Function2 {
    public static final FabricErrorLoggerB instance = new FabricErrorLoggerB(2);

    public FabricErrorLoggerB(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        String s = (String) obj2;
        Intrinsics.checkNotNullParameter(s, "message");
        // Nothing else is notified, so any coroutine waiting on the failed operation learns of it
        // through other code, not here.
        ExceptionLogger.log(new CanvasException.FabricException(s));
        return Unit.INSTANCE;
    }
}

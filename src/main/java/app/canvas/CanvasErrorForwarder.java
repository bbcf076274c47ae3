/*
 * Adapts a two-argument error callback (numeric code, message) to a one-argument callback by
 * wrapping the message in a CanvasException.FabricException.
 */
package app.canvas;

import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CanvasErrorForwarder extends Lambda implements Function2 {
    public final Lambda callback;

    public CanvasErrorForwarder(Function1 function1) {
        super(2);
        // The cast requires a kotlin Lambda; another Function1 implementation fails at
        // construction with ClassCastException.
        this.callback = (Lambda) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        // The code was only unboxed above, which still throws for a non-Number, so only the
        // message reaches the callback.
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "message");
        ((Function1) callback).invoke(new CanvasException.FabricException(str));
        return Unit.INSTANCE;
    }
}

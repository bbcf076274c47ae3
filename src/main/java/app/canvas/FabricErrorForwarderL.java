/*
 * Turns a (code, message) error report into Failure(FabricException(message)) on the stored
 * deferred. The code is only unboxed, so a non-Number first argument throws ClassCastException
 * before the message is read.
 */
package app.canvas;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.Unit;
import kotlinx.coroutines.CompletableDeferred;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import app.result.Result.Failure;
import kotlin.jvm.functions.Function2;

public final class FabricErrorForwarderL extends Lambda implements Function2 {

	public final CompletableDeferred callback;

	public FabricErrorForwarderL(CompletableDeferred awaitableResult) {
		super(2);
		callback = awaitableResult;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		((Number) obj).intValue();
		String s = (String) obj2;
		Intrinsics.checkNotNullParameter(s, "message");
		// A second report on the same deferred has no effect, since a CompletableDeferred
		// completes only once.
		callback.complete(new Failure(new CanvasException.FabricException(s)));
		return Unit.INSTANCE;
	}
}

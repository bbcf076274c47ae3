/*
 * Treats an engine error as non-fatal. It logs the message as a FabricException, then completes
 * the deferred with Success(0), so the waiter proceeds as if the call succeeded.
 */
package app.canvas;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.Unit;
import app.logging.ExceptionLogger;
import kotlinx.coroutines.CompletableDeferred;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import app.result.Result.Success;
import kotlin.jvm.functions.Function2;

public final class UnitDispatchReporter extends Lambda implements Function2 {

	public final CompletableDeferred callback;

	public UnitDispatchReporter(CompletableDeferred awaitableResult) {
		super(2);
		callback = awaitableResult;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		((Number) obj).intValue();
		String s = (String) obj2;
		Intrinsics.checkNotNullParameter(s, "message");
		ExceptionLogger.log(new CanvasException.FabricException(s));
		// Logging happens first. If the deferred was already completed, only the log entry takes
		// effect.
		callback.complete(new Success(0));
		return Unit.INSTANCE;
	}
}

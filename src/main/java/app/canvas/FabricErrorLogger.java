/*
 * Logs engine error reports instead of delivering them to a waiter. The numeric code is discarded,
 * and the message is logged as a FabricException.
 */
package app.canvas;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.Unit;
import app.logging.ExceptionLogger;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.jvm.functions.Function2;

public final class FabricErrorLogger extends Lambda implements Function2 {
	/**
	 * A shared instance with arity 2, matching the (code, message) callback shape, so callers can
	 * pass it without allocating.
	 */
	public static final FabricErrorLogger instance = new FabricErrorLogger(2);

	public FabricErrorLogger(int i) {
		super(i);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		((Number) obj).intValue();
		String s = (String) obj2;
		Intrinsics.checkNotNullParameter(s, "message");
		ExceptionLogger.log(new CanvasException.FabricException(s));
		return Unit.INSTANCE;
	}
}

/*
 * Logs engine error reports wrapped one level deeper. The message becomes a FabricException, which
 * is set as the cause of an IllegalStateException before logging.
 */
package app.canvas;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.Unit;
import app.logging.ExceptionLogger;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.jvm.functions.Function2;

public final class IllegalStateErrorLogger extends Lambda implements Function2 {

	public static final IllegalStateErrorLogger instance = new IllegalStateErrorLogger(2);

	public IllegalStateErrorLogger(int i) {
		super(i);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		((Number) obj).intValue();
		String s = (String) obj2;
		Intrinsics.checkNotNullParameter(s, "message");
		// The top-level logged type is IllegalStateException. The engine message appears only in
		// its cause.
		ExceptionLogger.log(new IllegalStateException(new CanvasException.FabricException(s)));
		return Unit.INSTANCE;
	}
}

/*
 * Shared two-argument error callback that logs an engine error. It wraps the message in a
 * FabricException and passes it to the logger. It completes no deferred, so the code waiting on a
 * request gets no result through it.
 */
package app.canvas;

import logging.Logger;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogHandler extends Lambda implements Function2 {
   /**
    * One instance serves every caller. It is created once with arity 2 when the class loads.
    */
   public static final ErrorLogHandler INSTANCE;

   public ErrorLogHandler(int arity) {
      super(arity);
   }

   static {
      INSTANCE = new ErrorLogHandler(2);
   }

   @Override
   public final Object invoke(Object code, Object message) {
      this.invoke(((Number)code).intValue(), (String)message);
      return Unit.INSTANCE;
   }

   public final void invoke(int code, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      // Only the message goes into the exception, and nothing is rethrown.
      Logger.log(new CanvasException.FabricException(message));
   }
}

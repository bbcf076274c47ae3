/*
 * Bridges an engine error report to a waiting coroutine. The message becomes a FabricException
 * inside a Failure, and that Failure completes the deferred given at construction.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import app.result.Result.Failure;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FabricErrorResumerC extends Lambda implements Function2 {
   public final CompletableDeferred continuation;

   public FabricErrorResumerC(CompletableDeferred continuation) {
      super(2);
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object code, Object message) {
      this.invoke(((Number)code).intValue(), (String)message);
      return Unit.INSTANCE;
   }

   public final void invoke(int code, String message) {
      // A null message throws here, before any Failure is built, so the deferred stays as it was.
      Intrinsics.checkNotNullParameter(message, "message");
      Failure failure = new Failure(new CanvasException.FabricException(message));
      this.continuation.complete(failure);
   }
}

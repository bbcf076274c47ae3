/*
 * Engine error callback that completes the given CompletableDeferred with a failed Result. The
 * Result wraps a FabricException made from the reported message, so whoever awaits the deferred
 * resumes with that failure.
 */
package app.canvas;

import com.evrinex.autocad.cadcanvas.utils.CanvasException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FabricErrorRelay extends Lambda implements Function2 {
   public final kotlinx.coroutines.CompletableDeferred continuation;

   public FabricErrorRelay(kotlinx.coroutines.CompletableDeferred continuation) {
      super(2);
      this.continuation = continuation;
   }

   /**
    * The code argument must be a Number and the message a String; the code is not kept.
    */
   @Override
   public final Object invoke(Object code, Object message) {
      this.sendError(((Number)code).intValue(), (String)message);
      return Unit.INSTANCE;
   }

   // Resumes the waiting continuation with a failure carrying the canvas error message.
   private final void sendError(int code, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      app.result.Result.Failure failure = new app.result.Result.Failure(new CanvasException.FabricException(message));
      // If the deferred was already completed, this call changes nothing, because
      // CompletableDeferred takes only its first value.
      this.continuation.complete(failure);
   }
}

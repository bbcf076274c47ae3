/*
 * Completes a pending request's deferred with a Failure when the engine reports an error. The
 * Failure carries a FabricException whose text is the engine's message, so the awaiting coroutine
 * resumes with an error result.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import app.result.Result.Failure;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FabricErrorResumerF extends Lambda implements Function2 {
   public final CompletableDeferred continuation;

   public FabricErrorResumerF(CompletableDeferred continuation) {
      super(2);
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object code, Object message) {
      // The code argument must be a Number and the message a String, or the casts throw before
      // anything is completed.
      this.invoke(((Number)code).intValue(), (String)message);
      return Unit.INSTANCE;
   }

   public final void invoke(int code, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      Failure failure = new Failure(new CanvasException.FabricException(message));
      this.continuation.complete(failure);
   }
}

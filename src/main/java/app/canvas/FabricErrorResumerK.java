/*
 * Completes a deferred with a Failure when the engine calls back with an error. The Failure wraps
 * a FabricException built from the message text, giving the waiting code an error result instead
 * of a value.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import app.result.Result.Failure;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FabricErrorResumerK extends Lambda implements Function2 {
   public final CompletableDeferred continuation;

   public FabricErrorResumerK(CompletableDeferred continuation) {
      super(2);
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object code, Object message) {
      // Both casts must succeed: the code has to be a Number and the message a String, or a
      // ClassCastException is thrown first.
      this.invoke(((Number)code).intValue(), (String)message);
      return Unit.INSTANCE;
   }

   public final void invoke(int code, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      Failure failure = new Failure(new CanvasException.FabricException(message));
      this.continuation.complete(failure);
   }
}

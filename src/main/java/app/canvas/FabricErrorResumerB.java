/*
 * Completes its deferred with a Failure holding a FabricException built from the engine's error
 * message, which turns an engine error callback into a failed result for the waiting coroutine.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import app.result.Result.Failure;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FabricErrorResumerB extends Lambda implements Function2 {
   public final CompletableDeferred continuation;

   public FabricErrorResumerB(CompletableDeferred continuation) {
      super(2);
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object code, Object message) {
      this.invoke(((Number)code).intValue(), (String)message);
      return Unit.INSTANCE;
   }

   public final void invoke(int code, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      Failure failure = new Failure(new CanvasException.FabricException(message));
      // complete takes effect only for the first result. If a success already finished the
      // deferred, this call returns false and changes nothing.
      this.continuation.complete(failure);
   }
}

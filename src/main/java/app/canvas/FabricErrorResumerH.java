/*
 * Ends an awaited engine call with an error. The incoming message is wrapped in a FabricException
 * inside a Failure, which completes the deferred captured when this callback was created.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import app.result.Result.Failure;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FabricErrorResumerH extends Lambda implements Function2 {
   public final CompletableDeferred continuation;

   public FabricErrorResumerH(CompletableDeferred continuation) {
      super(2);
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object code, Object message) {
      this.invoke(((Number)code).intValue(), (String)message);
      return Unit.INSTANCE;
   }

   public final void invoke(int code, String message) {
      // A null message is rejected here with an exception, and then no Failure reaches the
      // deferred.
      Intrinsics.checkNotNullParameter(message, "message");
      Failure failure = new Failure(new CanvasException.FabricException(message));
      this.continuation.complete(failure);
   }
}

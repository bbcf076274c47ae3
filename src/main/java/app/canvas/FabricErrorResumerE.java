/*
 * Turns an engine error callback into a Failure result. The reported message is wrapped in a
 * FabricException, and the deferred the caller awaits is completed with that Failure.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import app.result.Result.Failure;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FabricErrorResumerE extends Lambda implements Function2 {
   public final CompletableDeferred continuation;

   public FabricErrorResumerE(CompletableDeferred continuation) {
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
      // Only the first completion of a CompletableDeferred wins. A later call here returns false
      // and leaves the earlier result in place.
      this.continuation.complete(failure);
   }
}

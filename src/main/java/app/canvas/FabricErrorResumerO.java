/*
 * Engine error callback that completes the captured deferred with a Failure. The Failure holds a
 * FabricException built from the reported message, so the suspended caller resumes with the error.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import app.result.Result.Failure;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FabricErrorResumerO extends Lambda implements Function2 {
   public final CompletableDeferred continuation;

   public FabricErrorResumerO(CompletableDeferred continuation) {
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
      // Completion happens at most once. If a result is already set, this returns false and
      // nothing changes.
      this.continuation.complete(failure);
   }
}

/*
 * Error callback for an engine request. It wraps the reported message in a FabricException inside
 * a Failure and completes the held deferred with it, so the suspended caller resumes with an error
 * result instead of a value.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import app.result.Result.Failure;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FabricErrorResumerA extends Lambda implements Function2 {
   public final CompletableDeferred continuation;

   public FabricErrorResumerA(CompletableDeferred continuation) {
      super(2);
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object code, Object message) {
      // Unboxes the code and casts the message before delegating. A non-Number code or a
      // non-String message throws ClassCastException.
      this.invoke(((Number)code).intValue(), (String)message);
      return Unit.INSTANCE;
   }

   public final void invoke(int code, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      Failure failure = new Failure(new CanvasException.FabricException(message));
      this.continuation.complete(failure);
   }
}

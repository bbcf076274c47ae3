/*
 * Converts an engine error report into a failed result. A FabricException made from the message is
 * wrapped in a Failure, and the pending deferred is completed with it so its awaiter resumes.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import app.result.Result.Failure;
import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FabricErrorResumerJ extends Lambda implements Function2 {
   public final CompletableDeferred continuation;

   public FabricErrorResumerJ(CompletableDeferred continuation) {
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
      // complete succeeds only once per deferred. A repeated error, or one arriving after a
      // success, returns false here.
      this.continuation.complete(failure);
   }
}

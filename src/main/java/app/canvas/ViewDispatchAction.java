/*
 * No-argument action that sends an already built AcadColor to the listeners on the controller's
 * channel and then completes a deferred with Success(Unit). Unlike ColorSelectionHandler, it takes
 * a finished color and does not read one from the engine.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import app.cad.command.AcadColor;
import app.result.Result.Success;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewDispatchAction extends Lambda implements Function0 {
   public final int variant;
   public final CommandChannelHolder controller;
   public final CompletableDeferred continuation;
   public final AcadColor entry;

   public ViewDispatchAction(CommandChannelHolder controller, CompletableDeferred continuation, AcadColor entry, int variant) {
      super(0);
      this.variant = variant;
      this.controller = controller;
      this.continuation = continuation;
      this.entry = entry;
   }

   @Override
   public final Object invoke() {
      // Variant 0 sends dispatch variant 2, which calls onToolChanged. Any other value sends
      // variant 3, which calls onToolSelected.
      switch(this.variant) {
      case 0:
         this.controller.channel.dispatch(new ColorDispatchAction(this.entry, 2));
         Unit unit = Unit.INSTANCE;
         Success success = new Success(unit);
         // Completion follows the dispatch call, so the waiter resumes only after dispatch has
         // returned.
         this.continuation.complete(success);
         return unit;
      default:
         this.controller.channel.dispatch(new ColorDispatchAction(this.entry, 3));
         unit = Unit.INSTANCE;
         success = new Success(unit);
         this.continuation.complete(success);
         return unit;
      }
   }
}

/*
 * Callback handed to a listener dispatch: it calls one ToolSelectionListener method on each
 * listener it is given, passing the color it holds. The variant decides which method is called.
 */
package app.canvas;

import app.cad.command.AcadColor;
import app.console.ToolSelectionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorDispatchAction extends Lambda implements Function1 {
   public final int variant;
   public final AcadColor owner;

   public ColorDispatchAction(AcadColor owner, int variant) {
      super(1);
      this.variant = variant;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      // Variants 0 and 2 call onToolChanged, and 1, 3 and any other value call onToolSelected.
      // ColorSelectionHandler builds 0 and 1, and ViewDispatchAction builds 2 and 3.
      switch(this.variant) {
      case 0:
         ToolSelectionListener changedListener = (ToolSelectionListener)value;
         // Throws if the dispatch passes a null listener, before any listener method runs.
         Intrinsics.checkNotNullParameter(changedListener, "$this$dispatch");
         changedListener.onToolChanged(this.owner);
         return Unit.INSTANCE;
      case 1:
         ToolSelectionListener selectedListener = (ToolSelectionListener)value;
         Intrinsics.checkNotNullParameter(selectedListener, "$this$dispatch");
         selectedListener.onToolSelected(this.owner);
         return Unit.INSTANCE;
      case 2:
         ToolSelectionListener viewChangedListener = (ToolSelectionListener)value;
         Intrinsics.checkNotNullParameter(viewChangedListener, "$this$dispatch");
         viewChangedListener.onToolChanged(this.owner);
         return Unit.INSTANCE;
      default:
         ToolSelectionListener viewSelectedListener = (ToolSelectionListener)value;
         Intrinsics.checkNotNullParameter(viewSelectedListener, "$this$dispatch");
         viewSelectedListener.onToolSelected(this.owner);
         return Unit.INSTANCE;
      }
   }
}

/*
 * Continuation for DrawingViewModel.saveDrawing: invokeSuspend stores the resumed result, flags
 * state and calls saveDrawing again with this object, passing null, null, false, null and null as
 * the ordinary arguments.
 */
package app.drawing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrawingSaveContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public DrawingViewModel viewModel;

   public final DrawingViewModel outerViewModel;

   public DrawingSaveContinuation(DrawingViewModel outerViewModel, ContinuationImpl completion) {
      super(completion);
      this.outerViewModel = outerViewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption of the save that owns this continuation.
      this.state |= Integer.MIN_VALUE;
      return this.outerViewModel.saveDrawing(null, null, false, null, null, this);
   }
}

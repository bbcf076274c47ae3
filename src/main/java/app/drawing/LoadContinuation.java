/*
 * Continuation for DrawingViewModel.load: invokeSuspend keeps the value it is resumed with in
 * result, flags state and re-enters load with itself.
 */
package app.drawing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final DrawingViewModel viewModel;

   public LoadContinuation(DrawingViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is Kotlin's marker that this object is being resumed rather than used for a
      // new call.
      this.state |= Integer.MIN_VALUE;
      return this.viewModel.load(this);
   }
}

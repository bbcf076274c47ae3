/*
 * Zero-argument success callbacks passed to engine calls, with each shared instance's behaviour
 * chosen by the variant fixed at construction. Variants 0, 1, 2, 5 and 7 just return Unit.
 * Variants 3 and 4 log that text extents were set, and 6 asks the engine to stop observing
 * progress. Variant 8 and any higher number log that trace permissions were configured.
 */
package app.canvas;

import com.evrinex.autocad.engine.generated.Progress;

import logging.Logger3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressCallback extends Lambda implements Function0 {
   /**
    * The no-op instances differ only in their variant number; invoking any of them has no side
    * effect.
    */
   public static final ProgressCallback NO_OP = new ProgressCallback(0, 0);
   public static final ProgressCallback NO_OP_2 = new ProgressCallback(0, 1);
   public static final ProgressCallback NO_OP_3 = new ProgressCallback(0, 2);
   /**
    * Variants 3 and 4 write the same log line, so either instance can serve as a text extents
    * success callback.
    */
   public static final ProgressCallback TEXT_EXTENTS_SUCCESS = new ProgressCallback(0, 3);
   public static final ProgressCallback TEXT_EXTENTS_SUCCESS_2 = new ProgressCallback(0, 4);
   public static final ProgressCallback STOP_OBSERVING_DONE = new ProgressCallback(0, 5);
   public static final ProgressCallback STOP_OBSERVING = new ProgressCallback(0, 6);
   public static final ProgressCallback NO_OP_4 = new ProgressCallback(0, 7);
   public static final ProgressCallback TRACE_PERMISSIONS_SUCCESS = new ProgressCallback(0, 8);
   public final int variant;

   public ProgressCallback(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   /**
    * Each branch ends in Unit; no engine call's success value is passed through.
    */
   @Override
   public final Object invoke() {
      Object result;
      switch(this.variant) {
      case 0:
         result = Unit.INSTANCE;
         break;
      case 1:
         result = Unit.INSTANCE;
         break;
      case 2:
         result = Unit.INSTANCE;
         break;
      case 3:
         result = this.logTextExtentsSuccess();
         break;
      case 4:
         result = this.logTextExtentsSuccessAgain();
         break;
      case 5:
         result = Unit.INSTANCE;
         break;
      case 6:
         result = this.stopObserving();
         break;
      case 7:
         result = Unit.INSTANCE;
         break;
      default:
         result = this.logTracePermissions();
      }

      return result;
   }

   private final Unit logTextExtentsSuccess() {
      Object[] formatArgs = new Object[0];
      Logger3.INSTANCE.info("HeadupDisplay->setTextExtents success", formatArgs);
      return Unit.INSTANCE;
   }

   private final Unit logTextExtentsSuccessAgain() {
      Object[] formatArgs = new Object[0];
      Logger3.INSTANCE.info("HeadupDisplay->setTextExtents success", formatArgs);
      return Unit.INSTANCE;
   }

   private final Unit logTracePermissions() {
      Object[] formatArgs = new Object[0];
      Logger3.INSTANCE.info("Trace permissions configured successfully", formatArgs);
      return Unit.INSTANCE;
   }

   /**
    * STOP_OBSERVING_DONE does nothing on success and IGNORE_ERROR drops any error, so the outcome
    * of the stop request is never reported.
    */
   private final Unit stopObserving() {
      Progress.INSTANCE.stopObserving(STOP_OBSERVING_DONE, EngineLogAction.IGNORE_ERROR);
      return Unit.INSTANCE;
   }
}

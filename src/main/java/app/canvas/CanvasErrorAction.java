/*
 * Each shared instance is a one-argument callback whose behaviour is fixed by the variant number
 * it is built with, and invoke switches on that number. Variant 0 clears the origin point held by
 * a DrawingViewModel when run inside a console dispatch. Variants 1, 2 and any other number wrap a
 * CanvasException in an IllegalStateException and pass it to Logger3.report.
 */
package app.canvas;

import com.evrinex.autocad.cadcanvas.utils.CanvasException;

import app.console.ConsoleDispatchScope;
import app.drawing.DrawingViewModel;
import logging.Logger3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CanvasErrorAction extends Lambda<Unit> implements Function1<Object, Unit> {
   public static final CanvasErrorAction CLEAR_ORIGIN = new CanvasErrorAction(1, 0);
   public static final CanvasErrorAction REPORT_ERROR = new CanvasErrorAction(1, 1);
   public static final CanvasErrorAction REPORT_ERROR_2 = new CanvasErrorAction(1, 2);
   /**
    * Selects the branch taken in invoke; it is set once at construction and never changes.
    */
   public final int variant;

   public CanvasErrorAction(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   @Override
   public final Unit invoke(Object value) {
      Unit result;
      // The argument is cast to the type the chosen branch needs, so passing the wrong kind of
      // object throws ClassCastException.
      switch(this.variant) {
      case 0:
         result = this.clearOrigin((ConsoleDispatchScope)value);
         break;
      case 1:
         result = this.reportError((CanvasException)value);
         break;
      default:
         result = this.reportErrorAgain((CanvasException)value);
      }

      return result;
   }

   private final Unit clearOrigin(ConsoleDispatchScope scope) {
      Intrinsics.checkNotNullParameter(scope, "$this$dispatch");
      ((DrawingViewModel)scope).originPoint.setValue(null);
      return Unit.INSTANCE;
   }

   private final Unit reportErrorAgain(CanvasException exception) {
      Intrinsics.checkNotNullParameter(exception, "it");
      Logger3.report(new IllegalStateException(exception));
      return Unit.INSTANCE;
   }

   private final Unit reportError(CanvasException exception) {
      Intrinsics.checkNotNullParameter(exception, "it");
      Logger3.report(new IllegalStateException(exception));
      return Unit.INSTANCE;
   }
}

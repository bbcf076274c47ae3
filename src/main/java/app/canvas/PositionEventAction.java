/*
 * Carries one engine Position into a console dispatch and stores it on the DrawingViewModel as an
 * Android Point. Variant 0 sets originPoint; any other variant sets constraintPoint.
 * WindowEventHandler queues these actions, and CanvasErrorAction.CLEAR_ORIGIN resets the origin to
 * null.
 */
package app.canvas;

import android.graphics.Point;

import com.evrinex.autocad.engine.generated.Position;

import app.console.ConsoleDispatchScope;
import app.drawing.DrawingViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PositionEventAction extends Lambda implements Function1 {
   public final int variant;
   public final Position position;

   public PositionEventAction(Position position, int variant) {
      super(1);
      this.variant = variant;
      this.position = position;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      switch(this.variant) {
      case 0:
         result = this.setOrigin((ConsoleDispatchScope)value);
         break;
      default:
         result = this.setConstraint((ConsoleDispatchScope)value);
      }

      return result;
   }

   /**
    * The dispatch scope must be the DrawingViewModel itself; any other scope fails the cast with
    * ClassCastException.
    */
   private final Unit setConstraint(ConsoleDispatchScope scope) {
      Intrinsics.checkNotNullParameter(scope, "$this$dispatch");
      Position position = this.position;
      // The coordinates are copied as they are, so engine position (12, 40) becomes Point(12, 40).
      Point point = new Point(position.getX(), position.getY());
      ((DrawingViewModel)scope).constraintPoint.setValue(point);
      return Unit.INSTANCE;
   }

   private final Unit setOrigin(ConsoleDispatchScope scope) {
      Intrinsics.checkNotNullParameter(scope, "$this$dispatch");
      Position position = this.position;
      Point point = new Point(position.getX(), position.getY());
      ((DrawingViewModel)scope).originPoint.setValue(point);
      return Unit.INSTANCE;
   }
}

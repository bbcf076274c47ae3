/*
 * Callback that receives the engine's current Color and turns it into an AcadColor. It sends that
 * color to the listeners on the controller's channel and then completes the waiting deferred with
 * Success(Unit). Variant 0 reports the color through onToolChanged, and any other variant reports
 * it through onToolSelected. The two branches are otherwise identical.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import app.cad.command.AcadColor;
import app.cad.command.ColorType2;
import app.result.Result.Success;
import com.evrinex.autocad.engine.generated.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorSelectionHandler extends Lambda implements Function1 {
   public final int variant;
   public final CommandChannelHolder controller;
   public final CompletableDeferred continuation;

   public ColorSelectionHandler(CommandChannelHolder controller, CompletableDeferred continuation, int variant) {
      super(1);
      this.variant = variant;
      this.controller = controller;
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.variant) {
      case 0:
         Color color = (Color)value;
         Intrinsics.checkNotNullParameter(color, "currentColor");
         int red = color.getRed();
         int green = color.getGreen();
         int blue = color.getBlue();
         String colorValue = color.getValue();
         int index = color.getIndex();
         // Index 0 stands for BYBLOCK and 256 for BYLAYER.
         ColorType2 type = index != 0 ? index != 256 ? ColorType2.REGULAR : ColorType2.BYLAYER : ColorType2.BYBLOCK;
         // For example, index 7 gives REGULAR and index 256 gives BYLAYER. The red, green and blue
         // values and the value string are copied whatever the type.
         AcadColor acadColor = new AcadColor(red, green, blue, colorValue, type);
         // Dispatch variant 0 makes each listener's onToolChanged receive the new color. The
         // deferred is completed only after this call returns.
         this.controller.channel.dispatch(new ColorDispatchAction(acadColor, 0));
         Unit unit = Unit.INSTANCE;
         Success success = new Success(unit);
         this.continuation.complete(success);
         return unit;
      default:
         color = (Color)value;
         Intrinsics.checkNotNullParameter(color, "currentColor");
         red = color.getRed();
         green = color.getGreen();
         blue = color.getBlue();
         colorValue = color.getValue();
         index = color.getIndex();
         // Same index mapping as above: 0 gives BYBLOCK, 256 gives BYLAYER and anything else gives
         // REGULAR.
         type = index != 0 ? index != 256 ? ColorType2.REGULAR : ColorType2.BYLAYER : ColorType2.BYBLOCK;
         acadColor = new AcadColor(red, green, blue, colorValue, type);
         // Dispatch variant 1 reports the color through onToolSelected instead.
         this.controller.channel.dispatch(new ColorDispatchAction(acadColor, 1));
         unit = Unit.INSTANCE;
         success = new Success(unit);
         this.continuation.complete(success);
         return unit;
      }
   }
}

/*
 * Engine heads-up display and dynamic input callbacks that keep the window map in a
 * MultiTypeHolder up to date; the variant fixed at construction decides which event an instance
 * handles. Show, set-position and set-content events create or replace HeadupDisplayWindow entries
 * through holder.updateWindow. Position and text-extents events are queued on the holder's event
 * queue for a later dispatch. Any variant outside 0 to 7 runs inside such a dispatch and hands the
 * current windows to the DrawingViewModel as a list.
 */
package app.canvas;

import android.graphics.Point;

import com.evrinex.autocad.engine.generated.DynamicInputOnSetContentEventArgsContents;
import com.evrinex.autocad.engine.generated.DynamicInputOnSetContentEventArgsKeywords;
import com.evrinex.autocad.engine.generated.DynamicInputOnSetContentEventArgsString;
import com.evrinex.autocad.engine.generated.OnRequestTextExtentsEventArgs;
import com.evrinex.autocad.engine.generated.OnSetContentEventArgs;
import com.evrinex.autocad.engine.generated.OnSetPositionEventArgs;
import com.evrinex.autocad.engine.generated.OnShowEventArgs;
import com.evrinex.autocad.engine.generated.Position;
import com.evrinex.autocad.engine.generated.WindowType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.cad.command.HeadupDisplayWindow;
import app.cad.command.WindowType2;
import app.console.ConsoleDispatchScope;
import app.core2.MultiTypeHolder;
import app.dispatch2.EventDispatchLambda;
import app.drawing.DrawingViewModel;
import app.events.EventQueue;
import app.session4.WindowTypeOrdinals;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WindowEventHandler extends Lambda implements Function1 {
   public final int variant;
   public final MultiTypeHolder holder;

   public WindowEventHandler(MultiTypeHolder holder, int variant) {
      super(1);
      this.variant = variant;
      this.holder = holder;
   }

   /**
    * Each branch casts the argument to what it expects; variant 1 takes a window id as a Number.
    */
   @Override
   public final Object invoke(Object value) {
      Object result;
      switch(this.variant) {
      case 0:
         result = this.onShow((OnShowEventArgs)value);
         break;
      case 1:
         result = this.refreshWindow(((Number)value).intValue());
         break;
      case 2:
         result = this.onSetPosition((OnSetPositionEventArgs)value);
         break;
      case 3:
         result = this.onSetContent((OnSetContentEventArgs)value);
         break;
      case 4:
         result = this.dispatchOrigin((Position)value);
         break;
      case 5:
         result = this.dispatchConstraint((Position)value);
         break;
      case 6:
         result = this.requestTextExtents((OnRequestTextExtentsEventArgs)value);
         break;
      case 7:
         result = this.forwardTextExtents((OnRequestTextExtentsEventArgs)value);
         break;
      default:
         result = this.publishWindows((ConsoleDispatchScope)value);
      }

      return result;
   }

   private final Unit onShow(OnShowEventArgs args) {
      Intrinsics.checkNotNullParameter(args, "it");
      WindowType type = args.getType();
      Intrinsics.checkNotNullParameter(type, "<this>");
      // The same lookup table drives both switches in this method, so its case numbers decide
      // which types are shown and which may be editable.
      int[] ordinals = WindowTypeOrdinals.$SwitchMap$com$autodesk$autocad$engine$generated$WindowType;
      // Types whose table entry is 1 to 6 produce a window; any other type is ignored and the map
      // is left unchanged.
      switch(ordinals[type.ordinal()]) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
         int windowsId = args.getWindowsId();
         // The engine type is converted through its numeric value; an unmapped value throws
         // IllegalStateException before anything is stored.
         WindowType2 windowType = (WindowType2)WindowType2.byValue.get(args.getType().getValue());
         if (windowType == null) {
            throw new IllegalStateException("Invalid WindowType type");
         }

         // Only the first three window types follow the read-only mode; the others are always read-only.
         boolean readOnly = true;
         if (!args.isReadOnlyMode()) {
            WindowType currentType = args.getType();
            Intrinsics.checkNotNullParameter(currentType, "<this>");
            switch(ordinals[currentType.ordinal()]) {
            case 1:
            case 2:
            case 3:
               readOnly = false;
               break;
            default:
               break;
            }
         }

         boolean valueConstrained = args.getValueConstrained();
         boolean errorWindow = args.getErrorWindow();
         MultiTypeHolder holder = this.holder;
         // Contents already stored for this id are carried over, so showing a window again keeps
         // its text; a new window starts with null contents and no position.
         HeadupDisplayWindow existing = (HeadupDisplayWindow)((LinkedHashMap)holder.windows).get(args.getWindowsId());
         String contents = existing != null ? existing.contents : null;
         holder.updateWindow(new HeadupDisplayWindow(windowsId, windowType, readOnly, valueConstrained, errorWindow, false, (Point)null, contents));
         break;
      default:
         break;
      }

      return Unit.INSTANCE;
   }

   /**
    * Stores a copy of the existing window again through updateWindow; an id with no window is
    * ignored.
    */
   private final Unit refreshWindow(int windowsId) {
      MultiTypeHolder holder = this.holder;
      HeadupDisplayWindow window = (HeadupDisplayWindow)((LinkedHashMap)holder.windows).get(windowsId);
      if (window != null) {
         holder.updateWindow(HeadupDisplayWindow.copy$default(window, (WindowType2)null, (Point)null, (String)null, 223));
      }

      return Unit.INSTANCE;
   }

   private final Unit onSetPosition(OnSetPositionEventArgs args) {
      Intrinsics.checkNotNullParameter(args, "it");
      MultiTypeHolder holder = this.holder;
      HeadupDisplayWindow window = (HeadupDisplayWindow)((LinkedHashMap)holder.windows).get(args.getWindowsId());
      // Updates apply only to windows already shown, so a position for an unknown id is dropped.
      // Example: engine position (120, 45) is stored as Point(120, 45).
      if (window != null) {
         int x = args.getPosition().getX();
         int y = args.getPosition().getY();
         holder.updateWindow(HeadupDisplayWindow.copy$default(window, (WindowType2)null, new Point(x, y), (String)null, 191));
      }

      return Unit.INSTANCE;
   }

   private final Unit onSetContent(OnSetContentEventArgs args) {
      Intrinsics.checkNotNullParameter(args, "it");
      MultiTypeHolder holder = this.holder;
      HeadupDisplayWindow window = (HeadupDisplayWindow)((LinkedHashMap)holder.windows).get(args.getWindowsId());
      if (window != null) {
         DynamicInputOnSetContentEventArgsContents contents = args.getContents();
         String text;
         // Plain string contents are used directly and keyword contents in their toString form;
         // any other contents type throws.
         if (contents instanceof DynamicInputOnSetContentEventArgsString) {
            text = ((DynamicInputOnSetContentEventArgsString)contents).unbox_impl();
         } else {
            if (!(contents instanceof DynamicInputOnSetContentEventArgsKeywords)) {
               throw new IllegalStateException("Unsupported DynamicInputOnSetContentEventArgsContents type");
            }

            text = ((DynamicInputOnSetContentEventArgsKeywords)contents).unbox_impl().toString();
         }

         WindowType2 windowType = (WindowType2)WindowType2.byValue.get(args.getType().getValue());
         if (windowType == null) {
            throw new IllegalStateException("Invalid WindowType type");
         }

         // The window type is taken again from this event, and an unmapped type throws even though
         // the window exists.
         holder.updateWindow(HeadupDisplayWindow.copy$default(window, windowType, (Point)null, text, 125));
      }

      return Unit.INSTANCE;
   }

   /**
    * Leaves the window map alone; it queues a PositionEventAction that later sets the drawing's
    * origin point inside a dispatch.
    */
   private final Unit dispatchOrigin(Position position) {
      Intrinsics.checkNotNullParameter(position, "it");
      ((EventQueue)this.holder.eventQueue).dispatch(new PositionEventAction(position, 0));
      return Unit.INSTANCE;
   }

   /**
    * Same as dispatchOrigin, but the queued action sets the constraint point instead.
    */
   private final Unit dispatchConstraint(Position position) {
      Intrinsics.checkNotNullParameter(position, "it");
      ((EventQueue)this.holder.eventQueue).dispatch(new PositionEventAction(position, 1));
      return Unit.INSTANCE;
   }

   private final Unit requestTextExtents(OnRequestTextExtentsEventArgs args) {
      // Queues the event arguments for a later dispatch instead of handling them here.
      Intrinsics.checkNotNullParameter(args, "it");
      ((EventQueue)this.holder.eventQueue).dispatch(new EventDispatchLambda(17, args));
      return Unit.INSTANCE;
   }

   private final Unit forwardTextExtents(OnRequestTextExtentsEventArgs args) {
      Intrinsics.checkNotNullParameter(args, "it");
      // textExtentsHandler is optional, and when it is null the request is dropped. Otherwise the
      // call goes through that handler's own invoke, so its variant decides what happens.
      WindowEventHandler handler = (WindowEventHandler)this.holder.textExtentsHandler;
      if (handler != null) {
         handler.invoke(args);
      }

      return Unit.INSTANCE;
   }

   private final Unit publishWindows(ConsoleDispatchScope scope) {
      Intrinsics.checkNotNullParameter(scope, "$this$dispatch");
      // Windows are copied into a new list in the map's iteration order, so the view model gets a
      // snapshot that later insertions or replacements in the map do not change.
      LinkedHashMap windows = (LinkedHashMap)this.holder.windows;
      int size = windows.size();
      ArrayList list = new ArrayList<>(size);
      for (Map.Entry entry : (Set<Map.Entry>)windows.entrySet()) {
         list.add((HeadupDisplayWindow)entry.getValue());
      }

      ((DrawingViewModel)scope).updateWindows(list);
      return Unit.INSTANCE;
   }
}

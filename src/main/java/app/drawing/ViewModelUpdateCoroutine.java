/*
 * A suspend lambda with three actions on a DrawingViewModel, chosen by switchId. 0 reports leaving
 * full screen and leaves it; 1 publishes a DrawingOptionsAction; any other value enables the
 * editing controls and sets the restricted-mode flags. create builds a fresh copy with the same
 * switchId, and invoke runs that copy's invokeSuspend at once. No branch suspends, so each run
 * finishes within one call and returns Unit.
 */
package app.drawing;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.editor.DrawingOptionsAction;
import app.plot.PlotState;
import app.ui3.CloudItemUtils;
import app.device.DeviceUtils;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int switchId;
   public final DrawingViewModel viewModel;

   public ViewModelUpdateCoroutine(DrawingViewModel viewModel, Continuation completion, int switchId) {
      super(2, completion);
      this.switchId = switchId;
      this.viewModel = viewModel;
   }

   /**
    * Every case differs only in the selector; any value above 1 becomes 2, which lands in the same
    * default branch.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.switchId) {
         case 0:
            return new ViewModelUpdateCoroutine(this.viewModel, completion, 0);
         case 1:
            return new ViewModelUpdateCoroutine(this.viewModel, completion, 1);
         default:
            return new ViewModelUpdateCoroutine(this.viewModel, completion, 2);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation continuation = (Continuation) completion;
      switch (this.switchId) {
         case 0: {
            // The result of invokeSuspend is ignored and Unit returned, which holds because no
            // branch returns COROUTINE_SUSPENDED.
            ViewModelUpdateCoroutine coroutine = (ViewModelUpdateCoroutine) create(coroutineScope, continuation);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            ViewModelUpdateCoroutine coroutine = (ViewModelUpdateCoroutine) create(coroutineScope, continuation);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         default: {
            ViewModelUpdateCoroutine coroutine = (ViewModelUpdateCoroutine) create(coroutineScope, continuation);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (switchId) {
      case 0: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         tg.a_2.E(result);
         AnalyticsReporter analytics = this.viewModel.analyticsManager;
         CloudStorageItem item = (CloudStorageItem) this.viewModel.currentItemLive.e();
         CloudStorage storage = this.viewModel.cloudStorage;
         String fingerprint = this.viewModel.dwgFingerprintId;
         analytics.getClass();
         Intrinsics.checkNotNullParameter(storage, "cloudStorage");
         // The event carries file properties built from the current item, the cloud storage and
         // the drawing fingerprint, with no extra properties; a null cloudStorage fails the check
         // above before anything is reported.
         AnalyticsReporter.reportSystemEvent(analytics, R.string.event_system_event_exit_full_screen, AnalyticsReporter.buildFileProperties(item, storage, fingerprint, (java.util.Map) kotlin.collections.MapsKt.emptyMap()));
         // Full screen is left only when a canvas engine exists, but the exit event is reported
         // either way.
         if (this.viewModel.canvasEngine != null) {
            this.viewModel.setFullScreen(false);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         tg.a_2.E(result);
         String name = (String) viewModel.drawingNameLive.e();
         String drawingName;
         if (name == null) {
            // A null drawing name becomes an empty string, so DrawingOptionsAction always gets a
            // non-null name.
            drawingName = "";
         } else {
            drawingName = name;
         }

         boolean viewOnly;
         // Any one of these makes the drawing view-only: a DXF file, the writable flag, a plot in
         // progress, or a requested plot.
         if (viewModel.canvasMode.isDxfFile() || viewModel.canvasMode.writable || (PlotState) viewModel.plotStateLive.e() == PlotState.PLOT_IN_PROGRESS || viewModel.isPlotRequested()) {
            viewOnly = true;
         } else {
            viewOnly = false;
         }

         // The options action goes out as a ValueFlagEvent through errorLive, together with
         // whether the device has a large screen.
         viewModel.errorLive.m(new ValueFlagEvent(new DrawingOptionsAction(drawingName, DeviceUtils.isLargeScreen(viewModel.appContext), viewOnly)));
         return Unit.INSTANCE;
      }
      default: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         tg.a_2.E(result);
         androidx.lifecycle.h0_2 redo = viewModel.redoEnabled;
         // The same TRUE value is written to the undo and redo buttons' enabled values and the four toggles.
         Boolean enabled = Boolean.TRUE;
         redo.m(enabled);
         viewModel.getUndoEnabled().setValue(enabled);
         viewModel.zoomExtentEnabled.m(enabled);
         viewModel.undoAvailable.m(enabled);
         viewModel.redoAvailable.m(enabled);
         androidx.lifecycle.h0_2 share = viewModel.shareEnabled;
         CloudStorageItem item = (CloudStorageItem) viewModel.currentItemLive.e();
         // Sharing needs a view model that is not restricted and, when there is a current item, an
         // item that is neither a DWG zip nor opened from a share link. For example, with no
         // current item and no restriction, sharing is enabled.
         share.m((item == null || !CloudItemUtils.isDwgZip(item) && !viewModel.canvasMode.isShareLinkView()) && !viewModel.isRestricted());
         // The next four values mirror isRestricted(): for a restricted view model, more options,
         // full screen and palette visibility all become true.
         viewModel.moreOptionsEnabled.m(viewModel.isRestricted());
         viewModel.isFullScreenLive.m(viewModel.isRestricted());
         viewModel.fullScreenState.setValue(viewModel.isRestricted());
         viewModel.paletteVisibilityLive.m(viewModel.isRestricted());
         return Unit.INSTANCE;
      }
      }
   }
}

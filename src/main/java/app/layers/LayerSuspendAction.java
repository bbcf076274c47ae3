/*
 * Runs one of two layers-palette actions as a coroutine body on a shared view model. One resets
 * the new-layer draft and logs the click with drawing, trace and file details. The other logs an
 * upgrade-banner click and then forwards either a layers banner request or an offline message,
 * depending on connectivity. create copies the view model and index into a new instance for each
 * coroutine, and invoke runs the body straight through; neither branch has a suspension point.
 */
package app.layers;

import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.analytics.values.CanvasComponent;
import app.analytics.values.PaletteComponentName;
import app.analytics.values.PaletteComponentType;
import app.events.BannerAction;
import app.cad.command.AcadColor;
import app.cad.command.CanvasModeType;
import app.cad.command.ColorType2;
import app.cad.command.Trace2;
import app.canvas.TraceManager;
import app.cloud2.DocumentUriProvider;
import app.cloud2.SourceState;
import app.cloud2.ViewConfig;
import coroutines.ContinuationFactory;
import app.trace.TraceOwnershipKt;
import app.traces.TraceModeMapper;
import app.pricing.BannerType;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;
import data.value.NamedValue;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;
import com.google.android.gms.internal.play_billing.j3_2;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two coroutine bodies share one LayersViewModel, and switchIndex picks which runs. Index 0 resets
 * the new-layer draft and logs a Create New click. Any other index handles the layers upgrade
 * banner.
 */
public final class LayerSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared with every copy made by create; both branches read and write state through it.
     */
    public final LayersViewModel viewModel;
    public final int switchIndex;

    /**
     * Arity 2 matches invoke's scope and continuation arguments.
     */
    public LayerSuspendAction(LayersViewModel layerViewModel, Continuation continuation, int switchIndex) {
        super(2, continuation);
        this.switchIndex = switchIndex;
        this.viewModel = layerViewModel;
    }

    /**
     * Builds a new instance for each launch with the same view model and index; the scope argument
     * is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LayerSuspendAction(this.viewModel, continuation, this.switchIndex);
    }

    /**
     * Runs the body once on a new instance and returns Unit whatever invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        LayerSuspendAction action = (LayerSuspendAction) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Sent as the File Id when there is no cloud item or the item has no remote ID.
        String uuid = "";
        int switchIndex = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        LayersViewModel viewModel = this.viewModel;
        switch (switchIndex) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the failure if the coroutine was resumed with a failed result.
                ResultKt.throwOnFailure(result);
                // Resets the draft color to RGB 255, 255, 255 named White with REGULAR type, and
                // clears the pending name.
                viewModel.currentColor = new AcadColor(255, 255, 255, "White", ColorType2.REGULAR);
                viewModel.pendingName = "";
                AnalyticsReporter analyticsReporter = viewModel.analyticsManager;
                CloudStorageItem cloudItem = viewModel.cloudItem;
                String remoteId;
                if (cloudItem != null && (remoteId = cloudItem.getRemoteId()) != null) {
                    uuid = remoteId;
                }
                String str = viewModel.drawingName;
                TraceManager traceManager = viewModel.drawing.viewports;
                Trace2 trace2 = traceManager.getPrimaryTrace();
                // Without a primary trace, Trace Id falls back to None below and Is Owner is
                // false.
                String id = trace2 != null ? trace2.id : null;
                CanvasModeType traceMode = traceManager.getTraceMode();
                String str2 = id;
                boolean isOwner = trace2 != null && TraceOwnershipKt.isTraceOwner(trace2, viewModel.userId);
                analyticsReporter.getClass();
                Intrinsics.checkNotNullParameter(traceMode, "traceMode");
                // A null drawing name is reported as Unknown.
                if (str == null) {
                    str = "Unknown";
                }
                String str4 = str;
                // The trace mode is sent as its mapped analytics value, not as the CanvasModeType
                // itself.
                String analyticsTraceMode = TraceModeMapper.toTraceMode(traceMode);
                NamedValue[] pairs = new NamedValue[]{
                        new NamedValue("Dwg Fingerprint Guid", str4),
                        new NamedValue("Trace Id", str2 == null ? "None" : str2),
                        new NamedValue("Trace Mode", analyticsTraceMode),
                        new NamedValue("Component", CanvasComponent.CANVAS_PALETTE),
                        new NamedValue("Component Type", PaletteComponentType.LAYERS),
                        new NamedValue("Component Name", PaletteComponentName.CREATE_NEW),
                        new NamedValue("Is Owner", Boolean.valueOf(isOwner)),
                        new NamedValue("File Id", uuid)
                };
                // Sizes the map for the eight pairs, raised to a capacity of at least 16.
                int capacity = MapsKt.mapCapacity(8);
                int capacity2 = capacity < 16 ? 16 : capacity;
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity2);
                NamedValue pair;
                for (int i2 = 0; i2 < 8; i2 = j3_2.l(pair, linkedHashMap, pair.key, i2, 1)) {
                    pair = pairs[i2];
                }
                analyticsReporter.trackEvent("Canvas Palette Click", linkedHashMap, false);
                // getChildren runs in its own coroutine in the view model's scope and is not
                // awaited by this body.
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, (Function2) (scope, cont) -> LayersViewModel.Companion.getChildren(viewModel, (Continuation) cont), 3);
                // The reset color is wrapped in a SourceState inside a ValueFlagEvent and handed
                // to colorChangeLive, the same holder the banner branch uses with a
                // DocumentUriProvider.
                viewModel.colorChangeLive.m(new ValueFlagEvent(new SourceState(viewModel.currentColor)));
                return unit;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Every index other than 0 lands here. Both clicks are reported before the
                // connectivity check, so they are logged even when offline.
                AnalyticsReporter animateAlpha = viewModel.analyticsManager;
                BannerAction bannerAction = BannerAction.BUY_NOW;
                AnalyticsReporter.Companion animateAlpha2 = AnalyticsReporter.Companion;
                animateAlpha.reportClick(bannerAction, null);
                animateAlpha.reportPaletteUpgradeClick(PaletteType.LAYERS.analyticsName());
                // When connected, a layers banner request goes to colorChangeLive; otherwise the
                // error_offline_operation message goes to messageLive.
                if (viewModel.connectivityMonitor.connected) {
                    viewModel.colorChangeLive.m(new ValueFlagEvent(new DocumentUriProvider(BannerType.LAYERS)));
                    return unit;
                } else {
                    viewModel.messageLive.m(new ValueFlagEvent(new ViewConfig(R.string.error_offline_operation, null, null, null, 30)));
                }
                return unit;
        }
    }
}

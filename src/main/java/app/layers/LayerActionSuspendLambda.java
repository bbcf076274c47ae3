/*
 * Runs one of three layer-palette actions on a LayersViewModel as a coroutine body: deleting a
 * layer, renaming it, or handing it to a second coroutine. create copies the lambda for a new
 * continuation, invoke runs invokeSuspend on that copy with Unit, and no branch of invokeSuspend
 * suspends. The delete and rename branches first record a "Canvas Palette Click" analytics event
 * built from the view model's drawing, trace and cloud state. They then either emit an action
 * event on colorChangeLive or emit an error message on messageLive, chosen by the layer's flags
 * and name.
 */
package app.layers;

import androidx.lifecycle.ViewModelKt;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;
import com.google.android.gms.internal.play_billing.j3_2;

import java.util.LinkedHashMap;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import data.value.NamedValue;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.analytics.values.PaletteComponentName;
import app.analytics.values.PaletteComponentType;
import app.analytics.values.CanvasComponent;

import app.canvas.TraceManager;

import app.cloud2.ImageOptionState;
import app.cloud2.LayerAction;
import app.cloud2.ViewConfig;

import app.cad.command.CanvasModeType;
import app.cad.command.LayerInfo;
import app.cad.command.Trace2;

import views.ViewBindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.traces.TraceModeMapper;

import app.common.NumberField;

public final class LayerActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: delete the layer, 1: hand the layer to a launched coroutine, other: rename the layer
    public final int action;
    public final LayersViewModel viewModel;
    public final LayerInfo layer;

    /**
     * The SuspendLambda arity is 2 because invoke takes the coroutine scope and the continuation.
     */
    public LayerActionSuspendLambda(int action, LayersViewModel layerViewModel, Continuation continuation, LayerInfo layerInfo) {
        super(2, continuation);
        this.action = action;
        this.viewModel = layerViewModel;
        this.layer = layerInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every action other than 0 and 1 is rebuilt as 2, and invokeSuspend also sends that value
        // to its rename branch, so any unknown action value behaves as a rename.
        switch (this.action) {
            case 0: {
                LayersViewModel layerViewModel = this.viewModel;
                return new LayerActionSuspendLambda(0, layerViewModel, continuation, this.layer);
            }
            case 1: {
                LayersViewModel layerViewModel = this.viewModel;
                return new LayerActionSuspendLambda(1, layerViewModel, continuation, this.layer);
            }
            default: {
                LayersViewModel layerViewModel = this.viewModel;
                return new LayerActionSuspendLambda(2, layerViewModel, continuation, this.layer);
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int action = this.action;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // All three branches are identical: the fresh copy from create runs invokeSuspend, and the
        // caller always gets Unit, whatever invokeSuspend returns.
        switch (action) {
            case 0: {
                LayerActionSuspendLambda layerActionSuspendLambda = (LayerActionSuspendLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                layerActionSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LayerActionSuspendLambda layerActionSuspendLambda = (LayerActionSuspendLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                layerActionSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                LayerActionSuspendLambda layerActionSuspendLambda = (LayerActionSuspendLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                layerActionSuspendLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        LayersViewModel layerViewModel = this.viewModel;
        LayerInfo layerInfo = this.layer;
        switch (action) {
            case 0: {
                boolean isInUse = layerInfo.isInUse;
                String layerName = layerInfo.name;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(obj);
                AnalyticsReporter analyticsReporter = layerViewModel.analyticsManager;
                CloudStorageItem cloudStorageItem = layerViewModel.cloudItem;
                // A missing cloud item or remote id becomes an empty "File Id" rather than null;
                // for example, cloudItem null gives remoteId "".
                String remoteId = cloudStorageItem != null ? cloudStorageItem.getRemoteId() : null;
                if (remoteId == null) {
                    remoteId = "";
                }
                String drawingName = layerViewModel.drawingName;
                TraceManager traceManager = layerViewModel.drawing.viewports;
                // Without a primary trace, traceId stays null and is reported as "None", and
                // isOwner is false; the canvas mode is still read from traceManager.
                Trace2 session = traceManager.getPrimaryTrace();
                String traceId = session != null ? session.id : null;
                CanvasModeType canvasModeType = traceManager.getMode();
                boolean isOwner = session != null ? app.trace.TraceOwnershipKt.isTraceOwner(session, layerViewModel.userId) : false;
                analyticsReporter.getClass();
                Intrinsics.checkNotNullParameter(canvasModeType, "traceMode");
                // The eight fields are in a fixed order, and a null drawingName is reported as
                // "Unknown"; only "Component Name" differs from the rename branch (DELETE here,
                // RENAME there).
                NamedValue[] namedValues = new NamedValue[]{new NamedValue("Dwg Fingerprint Guid", drawingName == null ? "Unknown" : drawingName), new NamedValue("Trace Id", traceId == null ? "None" : traceId), new NamedValue("Trace Mode", TraceModeMapper.toTraceMode(canvasModeType)), new NamedValue("Component", CanvasComponent.CANVAS_PALETTE), new NamedValue("Component Type", PaletteComponentType.LAYERS), new NamedValue("Component Name", PaletteComponentName.DELETE), new NamedValue("Is Owner", Boolean.valueOf(isOwner)), new NamedValue("File Id", remoteId)};
                // The map is a LinkedHashMap, so it keeps insertion order and iterates in the
                // array's order; its capacity comes from bo.c0_2.D(8) with a floor of 16.
                int mapCapacity = bo.c0_2.D(8);
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
                NamedValue namedValue;
                // The loop body only reads namedValues[index]; the next index is the return value
                // of j3_2.l, which is given the value, the map, its key, the current index and 1,
                // and the loop ends once that index reaches 8.
                for (int index = 0; index < 8; index = j3_2.l(namedValue, linkedHashMap, namedValue.key, index, 1)) {
                    namedValue = namedValues[index];
                }
                // The click is tracked before the permission check, so refused deletions are
                // counted as well.
                analyticsReporter.trackEvent("Canvas Palette Click", linkedHashMap, false);
                // The non-short-circuit & still reads isDeletable for layers in use, but the
                // result is the same as &&: deletion goes ahead only for a layer that is both
                // unused and deletable.
                if (!isInUse & layerInfo.isDeletable) {
                    layerViewModel.colorChangeLive.m(new ValueFlagEvent(new LayerAction(layerInfo)));
                } else {
                    // The checks run in order and the first match wins: the names "0" and
                    // "Defpoints" come before isCurrent, then isDependent, then isInUse. Example:
                    // a layer "Walls" that is in use, not current and not dependent gets
                    // labelCantDeleteLayerWithObjects. A current layer named "0" gets
                    // cantDeleteLayerError with ["0"]. An unused, non-deletable layer matching
                    // none of these gets error_general.
                    ViewConfig viewConfig = Intrinsics.areEqual(layerName, "0") ? new ViewConfig(R.string.cantDeleteLayerError, ViewBindings.listOf(layerName), null, null, 28) : Intrinsics.areEqual(layerName, "Defpoints") ? new ViewConfig(R.string.cantDeleteLayerError, ViewBindings.listOf(layerName), null, null, 28) : layerInfo.isCurrent ? new ViewConfig(R.string.labelDeleteCurrentLayer, null, null, null, 30) : layerInfo.isDependent ? new ViewConfig(R.string.deleteXrefLayerError, null, null, null, 30) : isInUse ? new ViewConfig(R.string.labelCantDeleteLayerWithObjects, null, null, null, 30) : new ViewConfig(R.string.error_general, null, null, null, 30);
                    layerViewModel.messageLive.m(new ValueFlagEvent(viewConfig));
                }
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(obj);
                Intrinsics.checkNotNullParameter(layerInfo, "layer");
                // Passes viewModelScope and a new LayerActionContinuation carrying action 1 and
                // the layer to bp.f0_2.w; this branch records no analytics and returns Unit right
                // after that call.
                bp.f0_2.w(ViewModelKt.getViewModelScope(layerViewModel), null, 0, new LayerActionContinuation(1, layerViewModel, null, layerInfo), 3);
                return unit;
            }
            default: {
                String layerName = layerInfo.name;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(obj);
                AnalyticsReporter analyticsReporter = layerViewModel.analyticsManager;
                CloudStorageItem cloudStorageItem = layerViewModel.cloudItem;
                String remoteId = cloudStorageItem != null ? cloudStorageItem.getRemoteId() : null;
                if (remoteId == null) {
                    remoteId = "";
                }
                String drawingName = layerViewModel.drawingName;
                TraceManager traceManager = layerViewModel.drawing.viewports;
                Trace2 session = traceManager.getPrimaryTrace();
                String traceId = session != null ? session.id : null;
                CanvasModeType canvasModeType = traceManager.getMode();
                boolean isOwner = session != null ? app.trace.TraceOwnershipKt.isTraceOwner(session, layerViewModel.userId) : false;
                analyticsReporter.getClass();
                Intrinsics.checkNotNullParameter(canvasModeType, "traceMode");
                NamedValue[] namedValues = new NamedValue[]{new NamedValue("Dwg Fingerprint Guid", drawingName == null ? "Unknown" : drawingName), new NamedValue("Trace Id", traceId == null ? "None" : traceId), new NamedValue("Trace Mode", TraceModeMapper.toTraceMode(canvasModeType)), new NamedValue("Component", CanvasComponent.CANVAS_PALETTE), new NamedValue("Component Type", PaletteComponentType.LAYERS), new NamedValue("Component Name", PaletteComponentName.RENAME), new NamedValue("Is Owner", Boolean.valueOf(isOwner)), new NamedValue("File Id", remoteId)};
                int mapCapacity = bo.c0_2.D(8);
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
                NamedValue namedValue;
                for (int index = 0; index < 8; index = j3_2.l(namedValue, linkedHashMap, namedValue.key, index, 1)) {
                    namedValue = namedValues[index];
                }
                // As with delete, the click is tracked even when the rename is refused.
                analyticsReporter.trackEvent("Canvas Palette Click", linkedHashMap, false);
                // A renamable layer always proceeds, whatever its name; the name checks below only
                // pick the message for a refused one.
                if (layerInfo.isRenamable) {
                    layerViewModel.colorChangeLive.m(new ValueFlagEvent(new ImageOptionState(layerInfo)));
                } else {
                    // Example: a non-renamable "_Annotations" layer gets labelCantRenameLayer with
                    // ["_Annotations"]. A non-renamable dependent layer with any other name gets
                    // renameXrefLayerError, and every remaining case gets error_general.
                    ViewConfig viewConfig = Intrinsics.areEqual(layerName, "0") ? new ViewConfig(R.string.labelCantRenameLayer, ViewBindings.listOf(layerName), null, null, 28) : Intrinsics.areEqual(layerName, "_Annotations") ? new ViewConfig(R.string.labelCantRenameLayer, ViewBindings.listOf(layerName), null, null, 28) : layerInfo.isDependent ? new ViewConfig(R.string.renameXrefLayerError, null, null, null, 30) : new ViewConfig(R.string.error_general, null, null, null, 30);
                    layerViewModel.messageLive.m(new ValueFlagEvent(viewConfig));
                }
                return unit;
            }
        }
    }
}

package androidx.lifecycle;

import com.evrinex.autocad.crosscloudfs.adskdrive.AutodeskDriveProvider;
import com.evrinex.autocad.crosscloudfs.adskdrive.DriveClient;
import com.evrinex.autocad.crosscloudfs.adskdrive.GetItemCoroutineKt;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import app.analytics.AuthCoordinator;
import app.cad.command.PlotSettings2;
import app.drawing.DrawingViewModel;
import app.drawing.PlotDrawingInfo;
import app.layers.LayersViewModel;
import app.layers.RenameLayerCoroutineKt;
import app.stitch.PlotCallbackMapper;
import app.stitch.StitchBootstrap;
import app.ui3.PlotSubmitAction;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * One coroutine class serving several actions; state picks the action. State 2 moves an Autodesk
 * Drive item into a folder; state 5 adds a layer named name to the drawing of the layers view model
 * in target; state 11 hands the plot page the plot parameters of the drawing view model's pending
 * plot (target), with the user's access token.
 */
public final class MultiStateCoroutine extends ho.j implements Function2<Object, Object, Object> {
    public final int state;

    public final Object target;

    public final Object name;

    public int label;

    /** The drive client, collection, item, destination folder, callback and provider of a move. */
    public final Object[] moveArgs;

    public MultiStateCoroutine(Object target, Object name, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.target = target;
        this.name = name;
        this.moveArgs = null;
        this.plotArgs = null;
    }

    /** The plot settings and the consumer of the plot parameters (a PlotCallbackMapper) of a plot. */
    public final Object[] plotArgs;

    /** State 11: target is the DrawingViewModel, name the error callback of the plot page. */
    public MultiStateCoroutine(Object target, Object name, Object settings, Object consumer, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.target = target;
        this.name = name;
        this.moveArgs = null;
        this.plotArgs = new Object[]{settings, consumer};
    }

    public MultiStateCoroutine(Object drive, Object collectionId, Object item, Object destFolder, Object callback, Object provider, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.target = drive;
        this.name = collectionId;
        this.moveArgs = new Object[]{drive, collectionId, item, destFolder, callback, provider};
        this.plotArgs = null;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        if (this.moveArgs != null) {
            Object[] a = this.moveArgs;
            return new MultiStateCoroutine(a[0], a[1], a[2], a[3], a[4], a[5], continuation, this.state);
        }
        if (this.plotArgs != null) {
            return new MultiStateCoroutine(this.target, this.name, this.plotArgs[0], this.plotArgs[1], continuation, this.state);
        }
        return new MultiStateCoroutine(this.target, this.name, continuation, this.state);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MultiStateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                if (this.state == 2) {
                    Object[] a = this.moveArgs;
                    this.label = 1;
                    if (GetItemCoroutineKt.moveItem((DriveClient) a[0], (String) a[1], (Item) a[2], (Item) a[3], (Callback1) a[4], (AutodeskDriveProvider) a[5], this) == suspended) {
                        return suspended;
                    }
                    break;
                }
                if (this.state == 11) {
                    plot();
                    break;
                }
                this.label = 1;
                if (RenameLayerCoroutineKt.addLayerCoroutine((LayersViewModel) this.target, (String) this.name, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    /**
     * The drawing's device path is the plotted drawing and its upload path the drawing's address;
     * the plot takes the user's access token from the app's auth coordinator, as the engine's token
     * requests do. Without pending plot paths or a coordinator the page's error callback is told.
     */
    private void plot() {
        DrawingViewModel viewModel = (DrawingViewModel) this.target;
        Function1 onError = (Function1) this.name;
        PlotDrawingInfo info = viewModel.pendingSaveAsInfo;
        AuthCoordinator coordinator = StitchBootstrap.engine;
        if (info == null || coordinator == null) {
            onError.invoke("No drawing to plot");
            return;
        }
        PlotSubmitAction submit = new PlotSubmitAction(info.plotDrawingDevicePath, info.plotDwgUploadPath,
                CollectionsKt.emptyList(), (PlotSettings2) this.plotArgs[0], (PlotCallbackMapper) this.plotArgs[1]);
        coordinator.startAccountSync(new Function1() {
            @Override
            public Object invoke(Object token) {
                return submit.invoke(token);
            }
        }, onError);
    }
}

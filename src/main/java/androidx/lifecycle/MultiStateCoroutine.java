package androidx.lifecycle;

import app.canvas.PropertyCommandJob;
import app.layers.LayersViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * One coroutine class serving several actions; state picks the action. State 5 adds a layer named
 * name to the drawing of the layers view model in target.
 */
public final class MultiStateCoroutine extends ho.j implements Function2<Object, Object, Object> {
    public final int state;

    public final Object target;

    public final Object name;

    public int label;

    public MultiStateCoroutine(Object target, Object name, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.target = target;
        this.name = name;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
                LayersViewModel viewModel = (LayersViewModel) this.target;
                // Command type 0 creates the layer.
                this.label = 1;
                if (new PropertyCommandJob(viewModel.getDrawing().getLayers(), (String) this.name, 0).invoke(this) == suspended) {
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
}

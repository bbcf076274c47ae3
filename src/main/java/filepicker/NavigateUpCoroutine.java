/*
 * Wraps one call to navigateUp as a two-argument suspend lambda, so it can be launched as a
 * coroutine body. invoke builds a fresh copy through create and starts it with invokeSuspend.
 * label records whether navigateUp has already been called, so the same object can resume after
 * navigateUp suspends. keepStack and viewModel are copied into every new instance.
 */
package filepicker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The picker's back-navigation coroutine: runs navigateUp on viewModel, keeping the stack when
 * keepStack is true.
 */
public final class NavigateUpCoroutine extends ho.j implements Function2<Object, Object, Object> {
    public final boolean keepStack;

    public final FilePickerViewModel viewModel;

    /**
     * 0 before the first run and 1 once navigateUp has been called; invokeSuspend sets no other
     * value.
     */
    public int label;

    public NavigateUpCoroutine(boolean keepStack, FilePickerViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.keepStack = keepStack;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; only the captured flag and model carry over, and each
        // copy starts at label 0.
        return new NavigateUpCoroutine(this.keepStack, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps label from being shared between launches.
        return ((NavigateUpCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The marker a suspend call returns when it has not finished yet.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call, so that if navigateUp suspends, the resume enters case 1
                // instead of calling it again.
                this.label = 1;
                if (NavigateUpCoroutineKt.navigateUp(this.viewModel, this.keepStack, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On the resume path obj carries navigateUp's outcome, and a failure is rethrown
                // here.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}

/*
 * Awaits the view model's loadConsent and stores what it returns as the consent holder's value.
 * Each launch gets a fresh copy from create, and invokeSuspend moves on by label.
 */
package scrolling;

import app.consent5.ConsentViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The consent panel's model task: loads the consent copy for the device locale and publishes it on
 * the model's consent flow.
 */
public final class ModelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConsentViewModel model;
    public final int id;
    /**
     * 0 before loadConsent is called, 1 while its result is awaited; any other value throws.
     */
    public int label;

    public ModelTask(ConsentViewModel model, Continuation completion, int id) {
        super(2, completion);
        this.model = model;
        this.id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ModelTask(model, completion, id);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ModelTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension enters case 1 instead of
                // loading again.
                label = 1;
                result = model.loadConsent(this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both paths reach here with the loaded copies in result: returned at once, or passed in
        // on resume.
        model.getConsent().setValue((consent.model.ConsentCopies) result);
        return Unit.INSTANCE;
    }
}

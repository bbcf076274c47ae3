/*
 * Runs the save as a resumable coroutine body: invoke builds a fresh instance through create and
 * starts invokeSuspend, which calls the repository that DiGraph.getAccountService() returns and
 * passes itself as the continuation. If the save suspends, the coroutine machinery resumes this
 * same object, and label decides which case of the switch runs.
 */
package sync;

import app.consent5.ConsentViewModel;
import app.auth3.DiGraph;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The consent panel's save task: stores the chosen preferences through the consent repository
 * (locally, then to the service when a user is signed in).
 */
public final class ScopeHolder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList preferences;
    public final int id;
    /**
     * Progress marker. 0 means the save has not started, and 1 means the save call has been made.
     * Any other value throws.
     */
    public int label;

    public ScopeHolder(ArrayList preferences, Continuation completion, int id) {
        super(2, completion);
        this.preferences = preferences;
        this.id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScopeHolder(preferences, completion, id);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call works on a new copy made by create, with label 0, so this instance's label is
        // never reused across invocations.
        return ((ScopeHolder) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension goes to case 1, which only
                // rethrows a failed result instead of saving again.
                label = 1;
                ConsentViewModel model = DiGraph.getAccountService();
                result = model.getRepository().savePreferences(preferences, this);
                // A suspended save returns the marker up the chain, and the later resume delivers
                // the real result to case 1.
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
        return Unit.INSTANCE;
    }
}

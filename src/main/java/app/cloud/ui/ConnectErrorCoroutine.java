/*
 * Runs one of two short view-model actions as a Kotlin suspend lambda, selected by kind. Kind 0
 * publishes a general-error event, and every other kind clears the recent-file manager and posts
 * false to the loading state. create builds a fresh instance for a new continuation, keeping the
 * view model and the branch. invoke calls create and then runs invokeSuspend at once with Unit.
 * Neither branch suspends, so the body finishes within that first call and returns Unit.
 */
package app.cloud.ui;

import app.analytics.ValueFlagEvent;

import com.evrinex.autocadws.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutines for {@link CloudSourcesViewModel}.
 */
public final class ConnectErrorCoroutine extends SuspendLambda implements Function2 {

    public final CloudSourcesViewModel viewModel;
    /**
     * Selects the branch in create, invoke and invokeSuspend: 0 is the error branch, and any other
     * value, out-of-range ones included, takes the default branch.
     */
    public final int kind;

    public ConnectErrorCoroutine(
            CloudSourcesViewModel viewModel, Continuation continuation, int kind
    ) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Any kind other than 0 becomes 1 in the copy, which keeps the behaviour because both fall
        // into the default branch.
        switch (kind) {
            case 0:
                return new ConnectErrorCoroutine(viewModel, continuation, 0);
            case 1:
            default:
                return new ConnectErrorCoroutine(viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 0: {
                ConnectErrorCoroutine coroutine = (ConnectErrorCoroutine) create(
                        (kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation
                );
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1:
            default: {
                ConnectErrorCoroutine coroutine = (ConnectErrorCoroutine) create(
                        (kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation
                );
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {

        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(input);

                viewModel.errorEvent.setValue(
                        new ValueFlagEvent<>(R.string.AD_GeneralError)
                );
                break;
            }
            case 1:
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(input);
                viewModel.recentFileManager.clear();
                viewModel.loadingState.postValue(false);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Reloads a folder view model's listing as a two-argument Kotlin suspend lambda. invoke builds a
 * fresh copy through create and runs its invokeSuspend, which hands the view model and showErrors
 * to FilesViewModelCoroutine.loadFolder and returns at once.
 */
package app.coroutines;

import app.filebrowser.NewFileViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block whose kind selects the body. Kind 2 reloads a folder view model's listing when its
 * storage's state changes; showErrors lets a failure show a general message.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final NewFileViewModel viewModel;
    public final boolean showErrors;

    public RefreshCoroutine(int kind, Continuation continuation, NewFileViewModel viewModel, boolean showErrors) {
        // Arity 2 matches Function2's scope and completion arguments.
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
        this.showErrors = showErrors;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps all three fields, so it runs the same reload with the same error setting.
        return new RefreshCoroutine(this.kind, completion, this.viewModel, this.showErrors);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumed result is rethrown here, so no reload starts after a failure.
        ResultKt.throwOnFailure(result);
        FilesViewModelCoroutine.loadFolder(this.viewModel, this.showErrors);
        return Unit.INSTANCE;
    }
}

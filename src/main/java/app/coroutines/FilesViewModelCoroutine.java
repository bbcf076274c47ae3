package app.coroutines;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

import app.filebrowser.NewFileViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block of the folder view model whose kind selects the body. Kind 2 reloads the folder's
 * listing from its storage, showing a message for a failure.
 */
public final class FilesViewModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewFileViewModel viewModel;
    public final int kind;

    public FilesViewModelCoroutine(NewFileViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FilesViewModelCoroutine(this.viewModel, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FilesViewModelCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        loadFolder(this.viewModel, true);
        return Unit.INSTANCE;
    }

    /**
     * Lists the folder on its server. The items, or the failure, reach the view model on the main
     * thread, and loading ends either way; showErrors lets a failure show a general message.
     */
    public static void loadFolder(NewFileViewModel viewModel, boolean showErrors) {
        Handler main = new Handler(Looper.getMainLooper());
        viewModel.loadingLiveData.j(Boolean.TRUE);
        viewModel.cloudStorage.listFolder(viewModel.folder, items -> {
            main.post(() -> {
                viewModel.loadingLiveData.m(Boolean.FALSE);
                NewFileViewModel.onItemsLoaded(viewModel, Arrays.asList(items));
            });
            return Unit.INSTANCE;
        }, error -> {
            main.post(() -> {
                viewModel.loadingLiveData.m(Boolean.FALSE);
                NewFileViewModel.handleLoadError(viewModel, error, showErrors);
            });
            return Unit.INSTANCE;
        });
    }
}

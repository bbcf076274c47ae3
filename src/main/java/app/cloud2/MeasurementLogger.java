/*
 * Coroutine body for three storage tasks of a CloudStorageManager, chosen by the mode fixed at
 * construction. create builds a fresh instance with the same manager and mode. invoke builds that
 * instance and runs its invokeSuspend at once. invokeSuspend does the work without suspending and
 * returns ao.a0_2.a or a Result. A listing failure of type ErrorCodeException is logged and turned
 * into a Failure holding its error code, so the caller gets a Result instead of that exception.
 */
package app.cloud2;

import app.common.NumberField;
import app.result.Result.Failure;
import app.result.Result;
import app.result.Result.Success;
import app.text.StringHelpers;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import kotlin.jvm.functions.Function2;

/**
 * Storage task of the manager chosen by mode: 0 clears the user's local storage and unregisters
 * the listeners, 1 lists the offline available files, any other value lists the unsynced files.
 */
public final class MeasurementLogger extends ho.j implements Function2<Object, Object, Object> {

    public final int mode;
    public final CloudStorageManager manager;

    public MeasurementLogger(final CloudStorageManager cloudStorageManager, final kotlin.coroutines.Continuation continuation, final int mode) {
        super(2, continuation);
        this.mode = mode;
        this.manager = cloudStorageManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new MeasurementLogger(this.manager, continuation, 0);
            case 1:
                return new MeasurementLogger(this.manager, continuation, 1);
            default:
                // Any mode other than 0 or 1 is rebuilt as 2, which takes the same default branch
                // in invokeSuspend.
                return new MeasurementLogger(this.manager, continuation, 2);
        }
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final int mode = this.mode;
        final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        final kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        switch (mode) {
            case 0:
                {
                    // Mode 0 discards what invokeSuspend returns and always hands back ao.a0_2.a.
                    // The other modes return the Result that invokeSuspend produces.
                    final MeasurementLogger task = (MeasurementLogger) create(coroutineScope, completion);
                    final ao.a0_2 unit = ao.a0_2.a;
                    task.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                return ((MeasurementLogger) create(coroutineScope, completion)).invokeSuspend(ao.a0_2.a);
            default:
                return ((MeasurementLogger) create(coroutineScope, completion)).invokeSuspend(ao.a0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final int mode = this.mode;
        final CloudStorageManager manager = this.manager;
        switch (mode) {
            case 0:
                {
                    final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Each branch first passes the incoming result to NumberField.throwIfFailed,
                    // before any storage work.
                    NumberField.throwIfFailed(result);
                    // When the call on userStorageRoot returns false, the failure message is
                    // reported, but the listeners below are still unregistered.
                    if (!mo.j.J(manager.userStorageRoot)) {
                        StringHelpers.failWithMessage("Failed to delete user local storage", logging.Logger3.INSTANCE);
                    }
                    // The commit listener is unregistered before the connectivity listener, and
                    // both happen whatever the outcome above.
                    manager.storage.unregisterCommitListener();
                    manager.storage.unregisterConnectivityListener();
                    return ao.a0_2.a;
                }
            case 1:
                {
                    final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    NumberField.throwIfFailed(result);
                    Result files;
                    try {
                        // lets the checked exception be caught
                        if (false) {
                            throw (ErrorCodeException) null;
                        }
                        // A successful call wraps the whole array in Success. An
                        // ErrorCodeException is logged and becomes a Failure with its error code,
                        // while any other exception still propagates.
                        final CloudStorageItem[] offlineAvailableFiles = manager.storage.getOfflineAvailableFiles();
                        files = new Success(offlineAvailableFiles);
                    }
                    catch (final ErrorCodeException ex) {
                        av.c_2.a.c(ex);
                        files = new Failure(ex.getErrorCode());
                    }
                    return files;
                }
            default:
                {
                    final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    NumberField.throwIfFailed(result);
                    Result files;
                    try {
                        // lets the checked exception be caught
                        if (false) {
                            throw (ErrorCodeException) null;
                        }
                        // This branch has the same shape as the offline branch but reads the
                        // unsynced files instead.
                        final CloudStorageItem[] unsyncedFiles = manager.storage.getUnsyncedFiles();
                        files = new Success(unsyncedFiles);
                    }
                    catch (final ErrorCodeException ex) {
                        av.c_2.a.c(ex);
                        files = new Failure(ex.getErrorCode());
                    }
                    return files;
                }
        }
    }
}

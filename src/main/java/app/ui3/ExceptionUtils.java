/*
 * Turns throwables into readable text for logs and messages, and wraps an in-app update info
 * request in a continuation. getErrorMessage picks a prefix by exception type and relies on
 * getExceptionChain, which joins class names and messages along the cause chain.
 * requestUpdateInfo2 yields either an immediately failed task or a task completed by a request
 * posted to the update manager's handler, and links that task's completion to the caller's
 * continuation.
 */
package app.ui3;

import android.util.Log;

import app.checks.StringConcat;
import app.wrapper.TypedHolder;

import appupdate.AppUpdateManagerImpl;
import appupdate.UpdateManagerInternal;
import appupdate.UpdateRequest;

import com.evrinex.autocad.services.auth.AcadAuthException;
import com.evrinex.autocad.services.entitlements.AcadEntitlementsException;
import com.evrinex.autocad.services.identity.AcadIdentityException;
import com.google.android.play.core.install.InstallException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import playcore.PlayCoreLogger;
import tasks.Task;
import tasks.TaskCompletionSource;
import taskutil.Tasks;
import updateservice.HandlerHolder;

public abstract class ExceptionUtils {
    public static final String getExceptionChain(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        String str = "";
        // Each step appends "SimpleName" or "SimpleName(message)", and links are joined with "::".
        while (th != null) {
            str = StringConcat.newBuilder(str).append(th.getClass().getSimpleName()).toString();
            String message = th.getMessage();
            if (message != null) {
                str = str + '(' + message + ')';
            }
            Package packageR = th.getClass().getPackage();
            String packageName = packageR != null ? packageR.getName() : null;
            // Only the app's own exceptions are followed down their cause chain.
            if (packageName == null || !StringsKt.startsWith(packageName, "com.evrinex", false)) {
                break;
            }
            th = th.getCause();
            if (th != null) {
                str = StringConcat.plus(str, "::");
            }
        }
        return str;
    }

    public static final String getErrorMessage(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        // Auth, entitlements and identity exceptions get a fixed prefix plus the full chain. Any
        // other exception gives just its message, or "Unknown error" when the message is null.
        return th instanceof AcadAuthException ? "Authentication Error: " + getExceptionChain(th) : th instanceof AcadEntitlementsException ? "Failed to fetch subscription info: " + getExceptionChain(th) : th instanceof AcadIdentityException ? "Failed to account info: " + getExceptionChain(th) : th.getMessage() == null ? "Unknown error" : th.getMessage();
    }

    public static final Object requestUpdateInfo2(AppUpdateManagerImpl appUpdateManager, Continuation continuation) {
        // Wraps the intercepted caller continuation so that it can be resumed at most once,
        // whether the task completes before or after this method returns.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        UpdateManagerInternal updateManager = appUpdateManager.updateManager;
        String packageName = appUpdateManager.context.getPackageName();
        HandlerHolder handlerHolder = updateManager.handlerHolder;
        Task resultTask;
        // Without a handler, no request can be posted, so the result is a task that has already
        // failed.
        if (handlerHolder == null) {
            PlayCoreLogger logger = UpdateManagerInternal.logger;
            Object[] args = {-9};
            // The error is formatted and written only when the "PlayCore" tag is loggable at
            // priority 6, which is Log.ERROR.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", args));
            }
            resultTask = Tasks.forException(new InstallException(-9));
        } else {
            UpdateManagerInternal.logger.log("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource completionSource = new TaskCompletionSource();
            UpdateRequest request = new UpdateRequest(updateManager, completionSource, packageName, completionSource);
            UpdateRequest postedRequest = new UpdateRequest(handlerHolder, completionSource, completionSource, request, 2);
            // The request runs later on the handler's thread, which completes completionSource and
            // thus resultTask.
            handlerHolder.getHandler().post(postedRequest);
            resultTask = completionSource.task;
        }
        // The listener is given the safe continuation, so a completed task can resume the caller.
        resultTask.addOnCompleteListener(new TypedHolder(20, safeContinuation));
        // Returns the task's result if the continuation has already been resumed, or the
        // suspension marker otherwise.
        return safeContinuation.getOrThrow();
    }
}

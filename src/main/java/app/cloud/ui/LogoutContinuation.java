/*
 * Bridges the Authenticator logout callback to a suspended coroutine. A FailureValue outcome is
 * logged, and the continuation resumes with a Failure carrying its exception. Any other outcome
 * resumes the continuation with Success(Unit), whatever value it held.
 */
package app.cloud.ui;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;

import app.core.FailureUtils;
import app.core.FailureValue;
import app.core.Unit;
import app.coroutines.Continuation2;
import logging.Logger3;
import app.result.Result.Failure;
import app.results.Success;

public final class LogoutContinuation implements Authenticator.LogoutCallback {
    public final Continuation2 continuation;

    public LogoutContinuation(Continuation2 continuation2) {
        this.continuation = continuation2;
    }

    @Override
    public final void onLogoutComplete(Object obj) {
        boolean z = obj instanceof FailureValue;
        Continuation2 continuation2 = this.continuation;
        if (z) {
            // The exception is extracted twice, once for the log and once for the failure result.
            Logger3.logger.log(FailureUtils.exceptionOf(obj));
            continuation2.resumeWith(new Failure(FailureUtils.exceptionOf(obj)));
        } else {
            continuation2.resumeWith(new Success(Unit.INSTANCE));
        }
    }
}

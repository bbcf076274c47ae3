/*
 * Connects an OkHttp call to a suspended caller. onResponse resumes the continuation with the
 * Response, and onFailure resumes it with a failure result wrapping the IOException. invoke
 * cancels the HTTP call and returns Unit.
 */
package app.core4;

import bp.k_2;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

/**
 * Bridges an HTTP callback to a continuation and cancels the call when the continuation is cancelled.
 */
public final class CancellableCallback implements Callback, Function1 {
    public final Call call;
    public final k_2 continuation;

    public CancellableCallback(Call call, k_2 cancellableContinuation) {
        this.call = call;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.continuation.resumeWith(response);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        // Any error thrown by cancel is swallowed, so invoke still returns Unit normally.
        try {
            ((RealCall) this.call).cancel();
        } catch (Throwable th) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // Failures of a call that is already cancelled do not resume the continuation; only
        // failures of a live call are delivered.
        if (!((RealCall) call).isCanceled()) {
            this.continuation.resumeWith(ResultKt.createFailure(iOException));
        }
    }
}

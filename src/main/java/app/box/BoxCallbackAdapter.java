/*
 * Bridges three callback styles into one continuation of type bp.k_2: AppAuth token responses,
 * Play services Task listeners and Retrofit call callbacks. Success values go to resumeWith as
 * they are, failures are first passed through tg.a_2.g and that result is resumed, and
 * cancellations call the continuation's o with null. The type tag set at construction only changes
 * behavior in onResponse: 6 demands a non-null body, 7 accepts any body of a successful response,
 * and every other value resumes with the raw Response. Each handler works on the same stored
 * continuation.
 */
package app.box;

import com.google.android.gms.tasks.Task;

import kotlin.KotlinNullPointerException;

import net.openid.appauth.AuthorizationException;

import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

import retrofit2.HttpException;
import kotlin.jvm.internal.Intrinsics;

public final class BoxCallbackAdapter implements AuthorizationService.TokenResponseCallback, com.google.android.gms.tasks.OnCanceledListener, com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.OnCompleteListener, retrofit2.Callback {
    public final bp.k_2 continuation;
    /**
     * Selects the onResponse behavior; the other handlers switch on it but take the same path in
     * every case.
     */
    public final int type;

    public BoxCallbackAdapter(bp.k_2 continuation, int type) {
        this.type = type;
        this.continuation = continuation;
    }

    @Override
    public void onCanceled() {
        // Both branches call o(null), so cancellation does not depend on type.
        switch (type) {
            case 2: {
                this.continuation.o(null);
                break;
            }
            default: {
                this.continuation.o(null);
                break;
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable throwable) {
        // Every type treats a Retrofit transport failure the same way: the throwable goes through
        // tg.a_2.g and that result is resumed.
        switch (type) {
            case 6: {
                bp.k_2 target = this.continuation;
                Object exception = tg.a_2.g(throwable);
                target.resumeWith(exception);
                break;
            }
            case 7: {
                bp.k_2 target = this.continuation;
                Object exception = tg.a_2.g(throwable);
                target.resumeWith(exception);
                break;
            }
            default: {
                bp.k_2 target = this.continuation;
                Object exception = tg.a_2.g(throwable);
                target.resumeWith(exception);
                break;
            }
        }
    }

    @Override
    public void onTokenRequestCompleted(TokenResponse result, AuthorizationException exception) {
        bp.k_2 target = this.continuation;
        // A token response counts only when there is no exception and a response is present.
        if (exception == null && result != null) {
            target.resumeWith(result);
        } else {
            // When both arguments are null, a new IllegalStateException is made so the
            // continuation still receives a failure.
            target.resumeWith(tg.a_2.g(exception == null ? (Exception) new IllegalStateException("Box token exchange failed") : exception));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Task failure listener; type 1 and all other types resume the same way.
        switch (type) {
            case 1: {
                bp.k_2 target = this.continuation;
                Object failure = tg.a_2.g(exception);
                target.resumeWith(failure);
                break;
            }
            default: {
                bp.k_2 target = this.continuation;
                Object failure = tg.a_2.g(exception);
                target.resumeWith(failure);
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        // A task's exception takes priority; without one, a cancelled task calls o(null) and a
        // finished one resumes with getResult, which may be null.
        if (exception == null) {
            if (task.isCanceled()) {
                this.continuation.o(null);
            } else {
                bp.k_2 target = this.continuation;
                Object result = task.getResult();
                target.resumeWith(result);
            }
        } else {
            bp.k_2 target = this.continuation;
            Object failure = tg.a_2.g(exception);
            target.resumeWith(failure);
        }
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (type) {
            case 6: {
                // isSuccessful means a status from 200 to 299.
                if (response.isSuccessful()) {
                    Object body = response.body();
                    Object field = body;
                    // Type 6 rejects a null body even on success, for example a 204 reply.
                    if (field != null) {
                        bp.k_2 target = this.continuation;
                        Object body2 = field;
                        target.resumeWith(body2);
                    } else {
                        // Retrofit tags each request with its Invocation; checkNotNull throws if
                        // that tag is missing.
                        Object cast = retrofit2.Invocation.class.cast(call.request().tag(retrofit2.Invocation.class));
                        Intrinsics.checkNotNull(cast);
                        retrofit2.Invocation invocation = (retrofit2.Invocation) cast;
                        bp.k_2 target = this.continuation;
                        // The message names the interface and method, for example "Response from
                        // com.example.Api.getUser was null but ...".
                        Object exception = tg.a_2.g(new KotlinNullPointerException("Response from " + invocation.method().getDeclaringClass().getName() + "." + invocation.method().getName() + " was null but response body type was declared as non-null"));
                        target.resumeWith(exception);
                    }
                } else {
                    bp.k_2 target = this.continuation;
                    // A non-2xx status becomes an HttpException that carries the whole response.
                    Object exception = tg.a_2.g(new HttpException(response));
                    target.resumeWith(exception);
                }
                break;
            }
            case 7: {
                // Type 7 resumes with the body even when it is null, so a nullable result is
                // allowed.
                if (response.isSuccessful()) {
                    bp.k_2 target = this.continuation;
                    Object body = response.body();
                    target.resumeWith(body);
                } else {
                    bp.k_2 target = this.continuation;
                    Object exception = tg.a_2.g(new HttpException(response));
                    target.resumeWith(exception);
                }
                break;
            }
            default: {
                bp.k_2 target = this.continuation;
                // Other types return the Response whether or not it succeeded, leaving status
                // checks to the caller.
                target.resumeWith(response);
                break;
            }
        }
    }
}

/*
 * A two-argument suspend lambda. create copies the captured authenticator, response and callback
 * into a new instance bound to the given continuation. invoke builds an instance that way and
 * starts it. invokeSuspend runs the login once, and label records whether the body has been
 * entered.
 */
package app.box;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import net.openid.appauth.AuthorizationResponse;

/**
 * The coroutine body that BoxAuthCompletionActivity launches: runs loginContinuation for the
 * authorization response that came back from the browser.
 */
public final class LoginContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BoxAuthenticator authenticator;
    public final AuthorizationResponse response;
    public final Authenticator.LoginCallback callback;
    /**
     * Zero before the first run and raised on each entry, so a resumption skips the login call.
     */
    private int label;

    public LoginContinuation(BoxAuthenticator authenticator, AuthorizationResponse response,
                             Authenticator.LoginCallback callback, Continuation continuation) {
        // The arity of 2 matches Function2; the continuation passed is the caller's.
        super(2, continuation);
        this.authenticator = authenticator;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginContinuation(this.authenticator, this.response, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy, so this instance's label stays at zero; create ignores
        // the first argument.
        return ((LoginContinuation) create(obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure carried by the resumption before doing any work.
        kotlin.ResultKt.throwOnFailure(obj);
        // Resumed as loginContinuation ends, the login is done: it does not start again.
        if (this.label++ != 0) {
            return kotlin.Unit.INSTANCE;
        }
        // Returns loginContinuation's result, which may be the suspension marker; this is passed
        // as its continuation so the body resumes here.
        return LoginContinuationKt.loginContinuation(this.authenticator, this.response, this.callback, this);
    }
}

/*
 * Keeps the state of checkCountryAndSignIn between suspensions and restarts that method from
 * invokeSuspend.
 */
package app.signin;

import app.request.DispatchLambda;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of SignInViewModel.checkCountryAndSignIn.
public final class SubscriptionContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    public boolean isBusy;
    public DispatchLambda credential;
    public String token;
    public String email;
    public Object result;
    public final SignInViewModel loginFragment;

    public SubscriptionContinuation(final SignInViewModel loginFragment, final ContinuationImpl continuation) {
        super(continuation);
        this.loginFragment = loginFragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resume, so checkCountryAndSignIn reuses this object and ignores the
        // false and null arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return this.loginFragment.checkCountryAndSignIn(false, null, null, this);
    }
}

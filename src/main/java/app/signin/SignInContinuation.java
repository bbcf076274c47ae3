/*
 * Holds the locals of onSignInSuccess across suspensions. Resuming stores the result and re-enters
 * that method, which reads its state back from this object.
 */
package app.signin;

import com.evrinex.autocad.services.auth.model.AcadSignInResult;
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of SignInViewModel.onSignInSuccess.
public final class SignInContinuation extends ContinuationImpl {
    public Object result;
    /**
     * This records the resume point inside onSignInSuccess, and the fields around it keep its
     * values alive between suspensions.
     */
    public int label;
    public boolean isBusy;
    public boolean isSubscribed;

    public AcadSignInResult signInResult;
    public SignInViewModel fragment;
    public SubscriptionInfo subscription;
    public final SignInViewModel loginFragment;

    public SignInContinuation(final SignInViewModel loginFragment, final ContinuationImpl continuation) {
        super(continuation);
        this.loginFragment = loginFragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit tells onSignInSuccess that this continuation is being resumed. The
        // method then reuses this object and ignores the null and false arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return this.loginFragment.onSignInSuccess(null, null, false, false, this);
    }
}

/*
 * Holds the state of a suspended ServiceCallKt.safeCall so the call can be resumed: invokeSuspend
 * records the outcome and calls safeCall again with this object.
 */
package app.auth2;

import com.evrinex.autocad.services.common.AcadServicesException;
import com.evrinex.autocad.services.common.ServiceCallKt;

import fo.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignInContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) throws AcadServicesException.HttpException, AcadServicesException.NetworkException {
        this.result = result;
        // Sets only the sign bit and leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return ServiceCallKt.safeCall(null, this);
    }

    public SignInContinuation(Continuation $super) {
        super($super);
    }
}

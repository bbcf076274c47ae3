/*
 * Holds the continuation state for a suspended IdentityClient.getAccount call. When resumed, it
 * saves the result, sets the sign bit of label with Integer.MIN_VALUE, and calls getAccount again
 * with itself.
 */
package app.identity;

import com.evrinex.autocad.services.identity.AcadIdentityException;
import com.evrinex.autocad.services.identity.IdentityClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdentityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IdentityClient identityService;

    public IdentityContinuation(IdentityClient identityService, ContinuationImpl continuation) {
        super(continuation);
        this.identityService = identityService;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws AcadIdentityException.GetAccountException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // null is passed as the first argument, and whatever getAccount returns is returned as is,
        // which for a suspend call may be the suspension marker.
        return this.identityService.getAccount(null, this);
    }
}

/*
 * Keeps coroutine state while Automation.createAccount is suspended. Resuming stores the value it
 * resumed with in result, then re-enters createAccount with null for every argument and this
 * object as the continuation.
 */
package automation;

import com.evrinex.autocad.services.auth.AcadAuthException;
import com.evrinex.autocad.services.automation.Automation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountCreateContinuation extends ContinuationImpl {
    public final Automation service;
    public int label;
    public Object result;

    public AccountCreateContinuation(Automation automation, Continuation continuation) {
        super(continuation);
        this.service = automation;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws AcadAuthException {
        this.result = obj;
        // The re-entered method tests the sign bit set here to tell that it is resuming this state
        // rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.service.createAccount(null, null, null, null, null, this);
    }
}

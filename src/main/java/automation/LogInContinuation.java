/*
 * Keeps coroutine state for Automation.logIn. The value it resumes with goes into result, and
 * logIn is called again with null for both arguments and this continuation.
 */
package automation;

import com.evrinex.autocad.services.auth.AcadAuthException;
import com.evrinex.autocad.services.automation.Automation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogInContinuation extends ContinuationImpl {
    public final Automation service;
    public int label;
    public Object result;

    public LogInContinuation(Automation automation, Continuation continuation) {
        super(continuation);
        this.service = automation;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws AcadAuthException {
        this.result = obj;
        // The sign bit on label tells the re-entered logIn that it is resuming this state.
        this.label |= Integer.MIN_VALUE;
        return this.service.logIn(null, null, this);
    }
}

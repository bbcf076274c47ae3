/*
 * Resume frame for UserConsentRepository.trackApiCall: on resume it stores the value, sets the
 * sign bit of label, and re-enters trackApiCall with null, false and zero arguments followed by
 * itself.
 */
package app.consent2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public Object result;
    public final UserConsentRepository repository;
    public int label;
    public UserConsentRepository owner;

    public ListContinuation(UserConsentRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.trackApiCall(null, null, null, false, 0L, 0, this);
    }
}

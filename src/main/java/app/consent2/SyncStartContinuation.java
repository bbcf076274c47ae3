/*
 * Resume frame for UserConsentRepository.refreshPreferences: on resume it stores the incoming
 * value in result, sets the sign bit of label, and re-enters refreshPreferences, passing itself.
 */
package app.consent2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStartContinuation extends ContinuationImpl {
    public Object result;
    public final UserConsentRepository repository;
    public int label;
    public UserConsentRepository owner;

    public SyncStartContinuation(UserConsentRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshPreferences(this);
    }
}

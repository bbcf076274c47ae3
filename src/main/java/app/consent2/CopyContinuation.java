/*
 * Resume frame for UserConsentRepository.getUserPreference: it keeps the resumed value in result,
 * sets the sign bit of label while preserving its low bits, and calls getUserPreference again with
 * itself.
 */
package app.consent2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CopyContinuation extends ContinuationImpl {
    public Object result;
    public final UserConsentRepository repository;
    public int label;
    public UserConsentRepository owner;

    public CopyContinuation(UserConsentRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getUserPreference(this);
    }
}

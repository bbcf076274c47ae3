/*
 * Resume frame for UserConsentRepository.getPreferencesOrDefault: it saves the resumed value, sets
 * the top bit of label while keeping the rest, and calls getPreferencesOrDefault again with
 * itself.
 */
package app.consent2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MoveContinuation extends ContinuationImpl {
    public Object result;
    public final UserConsentRepository repository;
    public int label;
    public UserConsentRepository owner;

    public MoveContinuation(UserConsentRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getPreferencesOrDefault(this);
    }
}

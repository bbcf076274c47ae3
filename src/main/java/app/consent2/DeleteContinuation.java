/*
 * Resume frame for UserConsentRepository.savePreferences, with extra slots for a flag, a key and a
 * time. On resume it stores the incoming value, sets the sign bit of label, and re-enters
 * savePreferences with a null first argument and itself.
 */
package app.consent2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public Object result;
    public boolean flag;
    public final UserConsentRepository repository;
    public String key;
    public UserConsentRepository owner;
    public long time;
    public int label;

    public DeleteContinuation(UserConsentRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.savePreferences(null, this);
    }
}

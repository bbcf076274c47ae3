/*
 * Resume frame for UserConsentRepository.fetchConsentCopy, with slots for a key, data and a time.
 * On resume it records the incoming value, sets the sign bit of label, and calls fetchConsentCopy
 * with a null first argument and itself.
 */
package app.consent2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MetadataContinuation extends ContinuationImpl {
    public Object result;
    public final UserConsentRepository repository;
    public int label;
    public UserConsentRepository owner;
    public String key;
    public Object data;
    public long time;

    public MetadataContinuation(UserConsentRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchConsentCopy(null, this);
    }
}

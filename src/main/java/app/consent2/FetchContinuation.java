/*
 * Resume frame for UserConsentRepository.fetchPreferencesFromApi, with slots for data, a name and
 * a time. On resume it records the value, sets the top bit of label, and calls
 * fetchPreferencesFromApi with itself.
 */
package app.consent2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object data;
    public String name;
    public Object result;
    public final UserConsentRepository repository;
    public long time;
    public int label;

    public FetchContinuation(UserConsentRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchPreferencesFromApi(this);
    }
}

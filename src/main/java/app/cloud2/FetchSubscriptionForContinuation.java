/*
 * Suspension state for fetchSubscriptionFor on the owning repository. It keeps the last resumed
 * result and a label that marks where to continue, and each resume calls the method again with
 * this object.
 */
package app.cloud2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of AccountRepository.fetchSubscriptionFor. */
public final class FetchSubscriptionForContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountRepository owner;

    public FetchSubscriptionForContinuation(
            final AccountRepository accountRepository,
            final ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        int label = this.label;
        // the high bit marks a resumed call
        label = (label |= Integer.MIN_VALUE);
        this.label = label;
        // Passing this object back lets fetchSubscriptionFor read the saved label and result. Its
        // return value, which may again be the suspension marker, goes straight back to the
        // caller.
        Object fetchSubscriptionFor = this.owner.fetchSubscriptionFor(null, false, this);
        return fetchSubscriptionFor;
    }
}

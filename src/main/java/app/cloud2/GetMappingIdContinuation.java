/*
 * Suspension state for getMappingId. Each resume stores the value, marks the label and calls
 * getMappingId again with this object as its continuation.
 */
package app.cloud2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of RecentItemManager.getMappingId. */
public final class GetMappingIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RecentItemManager owner;

    public GetMappingIdContinuation(final RecentItemManager recentItemManager, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        int label = this.label;
        // the high bit marks a resumed call
        label = (label |= Integer.MIN_VALUE);
        this.label = label;
        // The return value, which may again be the suspension marker, goes straight back to the
        // caller.
        return this.owner.getMappingId(null, this);
    }
}

package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Only the resumed value and flags are kept. getRecordId is re-entered with null instead of its
 * argument.
 */
public final class LoadContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public final RecentItemManager service;

    public LoadContinuation(RecentItemManager recentItemManager, ContinuationImpl completion) {
        super(completion);
        service = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks the call as a resumption rather than a fresh start.
        flags |= 0x80000000;
        return service.getRecordId(null, this);
    }
}

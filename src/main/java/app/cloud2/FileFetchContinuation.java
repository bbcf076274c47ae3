/*
 * Resumption object for a suspended RecentItemManager.removeItem call. invokeSuspend stores the
 * delivered result in value, sets the flag bit, and calls removeItem again with a null item and
 * itself as the continuation.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileFetchContinuation extends ContinuationImpl {
    /**
     * manager and item are slots for state kept across the suspension; this class never reads
     * them.
     */
    public RecentItemManager manager;
    public CloudStorageItem item;
    public Object value;
    public int flags;
    public final RecentItemManager cloudService;

    public FileFetchContinuation(RecentItemManager recentItemManager, ContinuationImpl completion) {
        super(completion);
        cloudService = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks the call as a resumption rather than a fresh start.
        flags |= 0x80000000;
        return cloudService.removeItem(null, this);
    }
}

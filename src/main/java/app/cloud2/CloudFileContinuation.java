/*
 * Resumption object for a suspended RecentItemManager.getServerPath call. It keeps the completion
 * continuation, takes the delivered result in invokeSuspend, and then calls getServerPath again
 * with itself and three null arguments.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloudFileContinuation extends ContinuationImpl {
    /**
     * The public fields down to otherItem are slots for state kept across the suspension; this
     * class never reads them itself.
     */
    public Object savedFirst;
    public CloudStorageItem item;
    public String text;
    public CloudStorageItem otherItem;
    public Object value;
    public int flags;
    public final RecentItemManager service;

    public CloudFileContinuation(RecentItemManager recentItemManager, ContinuationImpl completion) {
        super(completion);
        service = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks the call as a resumption rather than a fresh start.
        flags |= 0x80000000;
        return service.getServerPath(null, null, null, this);
    }
}

/*
 * Resumption object for a suspended CloudStorageManager.resolveItemPath call. invokeSuspend stores
 * the delivered result in value, sets the flag bit, and calls resolveItemPath on service again
 * with a null item and itself.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileItemContinuation extends ContinuationImpl {
    /**
     * manager and item are slots for state kept across the suspension; this class never reads
     * them.
     */
    public CloudStorageManager manager;
    public CloudStorageItem item;
    public Object value;
    public int flags;
    public final CloudStorageManager service;

    public FileItemContinuation(CloudStorageManager cloudStorageManager, ContinuationImpl completion) {
        super(completion);
        service = cloudStorageManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks the call as a resumption rather than a fresh start.
        flags |= 0x80000000;
        return service.resolveItemPath(null, this);
    }
}

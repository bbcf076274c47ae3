/*
 * Holds the resumable state of CloudFileManager.ensureMappingReady: the resume label, the last
 * result, the manager and the CloudStorageItem being worked on.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnsureMappingReadyContinuation extends ContinuationImpl {
    public int label;
    public final CloudFileManager owner;
    public Object result;
    public CloudFileManager store;
    public CloudStorageItem item;

    public EnsureMappingReadyContinuation(CloudFileManager cloudFileManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cloudFileManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit to flag a resumption, then re-enters ensureMappingReady with this
        // object and null for the item argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.ensureMappingReady(null, this);
    }
}

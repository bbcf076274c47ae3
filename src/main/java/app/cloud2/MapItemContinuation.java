/*
 * Holds the resumable state of CloudFileManager.refreshItem: the resume label, the latest result,
 * a LinkedHashMap, the manager and the CloudStorageItem kept across suspension.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapItemContinuation extends ContinuationImpl {
    public int label;
    public final CloudFileManager owner;
    public LinkedHashMap map;
    public Object result;
    public CloudFileManager store;
    public CloudStorageItem item;

    public MapItemContinuation(CloudFileManager cloudFileManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cloudFileManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption through label's sign bit, then re-enters refreshItem with null for
        // both leading arguments and this object last.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshItem(null, null, this);
    }
}

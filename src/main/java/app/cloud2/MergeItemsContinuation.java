/*
 * Coroutine continuation for CloudFileManager.mergeItems. Between suspensions it keeps the manager
 * and both items in fields.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeItemsContinuation extends ContinuationImpl {
    public Object result;
    public final CloudFileManager this$0;
    public CloudFileManager cloudFileManager;
    public CloudStorageItem item;
    public CloudStorageItem otherItem;
    public int label;

    public MergeItemsContinuation(CloudFileManager cloudFileManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = cloudFileManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the re-entry into mergeItems as a resumption, so the two null
        // items are not fresh input.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mergeItems(null, null, this);
    }

}

/*
 * Coroutine continuation for CloudFileManager.renameItem. Between suspensions it keeps the
 * manager, the item and the new name in fields.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenameItemContinuation extends ContinuationImpl {
    public Object result;
    public final CloudFileManager this$0;
    public CloudFileManager cloudFileManager;
    public CloudStorageItem item;
    public String newName;
    public int label;

    public RenameItemContinuation(CloudFileManager cloudFileManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = cloudFileManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the re-entry into renameItem as resuming this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.renameItem(null, null, this);
    }

}

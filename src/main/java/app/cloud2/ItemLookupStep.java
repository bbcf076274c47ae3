/*
 * Resume frame for CloudFileManager.createMappedItem: invokeSuspend stores the incoming result and
 * re-enters that method with this object.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemLookupStep extends ContinuationImpl {
    public CloudFileManager caller;
    public String entry;
    public CloudStorageItem item;
    public Object result;
    public int label;
    public final CloudFileManager this$0;

    public ItemLookupStep(CloudFileManager cloudFileManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cloudFileManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on label marks a resumption; the re-entry passes null for all four value
        // arguments, so nothing is carried in through them.
        return this.this$0.createMappedItem(null, null, null, null, this);
    }
}

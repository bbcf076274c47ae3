/*
 * Resume frame for RecentItemManager.listFolderContents: invokeSuspend records the value it is
 * resumed with and calls that method again, passing this object.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemLookupContinuation extends ContinuationImpl {
    public RecentItemManager caller;
    public CloudStorageItem item;
    public Object result;
    public int label;
    public final RecentItemManager this$0;

    public ItemLookupContinuation(RecentItemManager recentItemManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label lets listFolderContents recognise this frame as a
        // resumption instead of a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.listFolderContents(this);
    }
}

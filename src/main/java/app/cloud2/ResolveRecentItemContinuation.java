/*
 * Coroutine continuation for RecentItemManager.resolveRecentItem. Between suspensions it keeps the
 * mapping id, the item and two saved values in fields.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveRecentItemContinuation extends ContinuationImpl {
    public Object result;
    public final RecentItemManager this$0;
    public Object savedState;
    public CloudStorageItem item;
    public Object savedItem;
    public int label;
    public String mappingId;

    public ResolveRecentItemContinuation(RecentItemManager recentItemManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the re-entry as a resumption. The String cast on null fixes
        // the argument type for overload resolution.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveRecentItem((String) null, this);
    }
}

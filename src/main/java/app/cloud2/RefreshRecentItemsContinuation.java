/*
 * Coroutine continuation for RecentItemManager.refreshRecentItems. Between suspensions it keeps
 * the path, item, item list, force flag, a state int, a timestamp and the manager in fields.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshRecentItemsContinuation extends ContinuationImpl {
    public String path;
    public Object result;
    public final RecentItemManager this$0;
    public CloudStorageItem item;
    public List items;
    public boolean forceRefresh;
    public int state;
    public long timestamp;
    public RecentItemManager recentItemManager;
    public int label;

    public RefreshRecentItemsContinuation(RecentItemManager recentItemManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the re-entry into refreshRecentItems as a resumption, so the
        // null path and false flag passed here are not fresh inputs.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshRecentItems(null, false, this);
    }

}

/*
 * Coroutine continuation for RecentItemManager.getItemByUri. Between suspensions it keeps the uri,
 * the item, the manager and a saved value in fields.
 */
package app.cloud2;

import android.net.Uri;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetItemByUriContinuation extends ContinuationImpl {
    public Object result;
    public final RecentItemManager this$0;
    public CloudStorageItem item;
    public Object savedValue;
    public RecentItemManager recentItemManager;
    public int label;
    public Uri uri;

    public GetItemByUriContinuation(RecentItemManager recentItemManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells getItemByUri it is resuming this continuation. The
        // Uri cast on null fixes the argument type for overload resolution.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getItemByUri((Uri) null, this);
    }

}

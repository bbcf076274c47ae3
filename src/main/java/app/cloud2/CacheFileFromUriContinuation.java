/*
 * Coroutine continuation for RecentItemManager.cacheFileFromUri. Between suspensions it keeps a
 * parcelable, two saved values and the label step counter in fields.
 */
package app.cloud2;

import android.os.Parcelable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheFileFromUriContinuation extends ContinuationImpl {
    public Object result;
    public final RecentItemManager this$0;
    public Parcelable parcelable;
    public Object savedResult;
    public Object savedState;
    public int label;

    public CacheFileFromUriContinuation(RecentItemManager recentItemManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label before re-entering cacheFileFromUri marks the call as a
        // resumption of this continuation, not a fresh call with the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cacheFileFromUri(null, null, this);
    }

}

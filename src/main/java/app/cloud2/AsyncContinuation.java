/*
 * Holds the resume label, the result and two saved values for RecentItemManager.loadRecentItems
 * while it is suspended.
 */
package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AsyncContinuation extends ContinuationImpl {
	public Object savedFirst;

	public Object savedSecond;

	public Object result;

	public int label;

	public final RecentItemManager owner;

	public AsyncContinuation(RecentItemManager owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit tells loadRecentItems that this frame is resuming, so it reuses the frame
		// instead of starting afresh.
		this.label |= 0x80000000;
		return this.owner.loadRecentItems(null, this);
	}
}

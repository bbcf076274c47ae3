/*
 * Holds the resume label, the result, and the saved manager and item for
 * CloudFileManager.removeItem while it is suspended.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
	public CloudFileManager manager;

	public CloudStorageItem item;

	public Object result;

	public int label;

	public final CloudFileManager owner;

	public SuspendContinuation(CloudFileManager owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit tells removeItem that this frame is resuming, so it continues from label
		// instead of starting over.
		this.label |= 0x80000000;
		return this.owner.removeItem(null, this);
	}
}

/*
 * A zero-argument callback that completes its deferred with Success(Unit) when invoked. The mode
 * picks a switch branch, but every branch, including default, does the same thing, so mode does
 * not change the outcome.
 */
package app.canvas;

import kotlin.jvm.internal.Lambda;
import app.core.Unit;
import kotlinx.coroutines.CompletableDeferred;
import app.result.Result.Success;
import kotlin.jvm.functions.Function0;

public final class UnitSwitchCallback extends Lambda implements Function0 {

	/**
	 * Set once in the constructor and used only to choose a branch in invoke.
	 */
	public final int mode;
	public final CompletableDeferred callback;

	public UnitSwitchCallback(CompletableDeferred currentContinuation, int i) {
		super(0);
		this.mode = i;
		callback = currentContinuation;
	}

	@Override
	public final Object invoke() {
		// Example: mode 3 and mode 99 both end in callback.complete(Success(Unit)), and a negative
		// mode also falls through to default.
		switch (mode) {
			case 0:
				// Completion takes effect only on the first call for a given deferred. A second
				// invoke still returns Unit, but its complete returns false.
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 1:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 2:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 3:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 4:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 5:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 6:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 7:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 8:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 9:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 10:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 11:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 12:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 13:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 14:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 15:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
			default:
				callback.complete(new Success(Unit.INSTANCE));
				return Unit.INSTANCE;
		}
	}
}

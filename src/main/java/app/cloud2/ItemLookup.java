/*
 * Coroutine body that makes one blocking storage call on a CloudStorageManager and wraps the
 * outcome in a Success or a Failure. The call either finds an item by name or reads a user
 * property of an item. The two constructors differ only in argument order, and that order picks
 * the mode. It never suspends: invokeSuspend returns its result directly on the first run.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;

import app.result.Result.Failure;
import app.result.Result.Success;

import av.c_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import tg.a_2;

public final class ItemLookup extends SuspendLambda implements Function2<Object, Object, Object> {
	// 0 looks an item up by name, 1 reads a user property of an item
	public final int mode;
	public final CloudStorageManager manager;
	public final CloudStorageItem item;
	public final String name;

	public ItemLookup(CloudStorageManager manager, CloudStorageItem item, String name, Continuation continuation) {
		super(2, continuation);
		this.mode = 1;
		this.manager = manager;
		this.item = item;
		this.name = name;
	}

	public ItemLookup(CloudStorageManager manager, String name, CloudStorageItem item, Continuation continuation) {
		super(2, continuation);
		this.mode = 0;
		this.manager = manager;
		this.name = name;
		this.item = item;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Continuation create(Object value, Continuation continuation) {
		// The copy must keep the mode, so each mode goes back through the constructor whose
		// argument order set it.
		return this.mode != 0 ? new ItemLookup(this.manager, this.item, this.name, continuation) : new ItemLookup(this.manager, this.name, this.item, continuation);
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object scope, Object continuation) {
		switch (this.mode) {
			// Both modes start a fresh copy with Unit as the initial result. create ignores the
			// scope argument, so the copy does not depend on it.
			case 0: return ((ItemLookup) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			default: return ((ItemLookup) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Object invokeSuspend(Object result) {
		switch (this.mode) {
			case 0: {
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				a_2.E(result);
				try {
					return new Success(this.manager.storage.getItemByName(this.name, this.item));
				}
				catch (ErrorCodeException exception) {
					// Only ErrorCodeException is turned into a Failure carrying its error code;
					// any other exception escapes to the coroutine.
					c_2.a.c(exception);
					return new Failure(exception.getErrorCode());
				}
			}
			default: {
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				a_2.E(result);
				try {
					// Argument order flips here: the item comes first, then the property name.
					return new Success(this.manager.storage.getItemUserProperty(this.item, this.name));
				}
				catch (ErrorCodeException exception) {
					c_2.a.h(exception);
					return new Failure(exception.getErrorCode());
				}
			}
		}
	}
}

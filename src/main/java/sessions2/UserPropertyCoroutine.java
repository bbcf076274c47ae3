/*
 * One suspend lambda class serves two unrelated jobs, chosen by variant, which is fixed by the
 * constructor used. Variant 0 edits one key in an object passed to invoke and then saves it
 * through SessionSettingsStore. Variant 1 sets a user property on a cloud storage item and wraps
 * the outcome as Success or Failure. For both variants, invoke builds a fresh copy through create
 * and runs it at once, and invokeSuspend finishes in one pass without suspending.
 */
package sessions2;

import app.cloud2.CloudStorageManager;
import app.common.NumberField;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import logging.Logger3;

import results.Failure;
import results.Result;
import results.Success;

public final class UserPropertyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 for the settings edit, 1 for the cloud property; create keeps the variant by reusing the
     * same constructor.
     */
    public final int variant;
    /**
     * Variant 0 gets this only from create; variant 1 holds the CloudStorageManager here.
     */
    public Object target;
    public final Object value;
    public final Object key;
    public final Object owner;

    public UserPropertyCoroutine(Object value, i4.d_2 key, SessionSettingsStore store, Continuation completion) {
        super(2, completion);
        this.variant = 0;
        this.value = value;
        this.key = key;
        this.owner = store;
    }

    /**
     * Fields are reused here: value holds the item, key the property name and owner the property
     * value.
     */
    public UserPropertyCoroutine(CloudStorageManager manager, CloudStorageItem item, String name, String propertyValue, Continuation completion) {
        super(2, completion);
        this.variant = 1;
        this.target = manager;
        this.value = item;
        this.key = name;
        this.owner = propertyValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: break;
            case 1: {
            final Unit unit = Unit.INSTANCE;
            final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

            NumberField.throwIfFailed(result);

            Result status;
            try {
                // Lets the checked exception be caught here.
                if (false) {
                    throw (ErrorCodeException) null;
                }

                ((CloudStorageManager) target).storage
                        .setItemUserProperty(
                                (CloudStorageItem) value,
                                (String) key,
                                (String) owner
                        );

                status = new Success(unit);

            } catch (ErrorCodeException e) {
                Logger3.instance.logError(e);
                // The exception is logged, and its error code becomes the Failure; nothing is
                // rethrown.
                status = new Failure(e.getErrorCode());
            }

            return status;
            }
        }
        // Variant 0 path: target must already be set by create, or the getClass call below throws
        // NullPointerException.
        final Unit unit = Unit.INSTANCE;
        final CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;

        NumberField.throwIfFailed(result);

        final i4.b_2 blockContext = (i4.b_2) this.target;
        // A non-null value goes to blockContext.b with the key. A null value removes the key from
        // blockContext.a instead, unless blockContext.b.get() is true, which throws
        // IllegalStateException.
        if (value != null) {
            i4.d_2 key = (i4.d_2) this.key;
            blockContext.getClass();
            blockContext.b(key, value);
        } else {
            i4.d_2 key = (i4.d_2) this.key;
            blockContext.getClass();
            if (blockContext.b.get()) {
                throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
            } else {
                blockContext.a.remove(key);
            }
        }

        // Runs after either branch, so a removal is saved just like a write.
        SessionSettingsStore.saveSettings((SessionSettingsStore) this.owner, blockContext);

        return unit;
    }

    @Override
    public final Object invoke(final Object info, final Object flags) {
        switch (variant) {
            case 0:
                // Both branches do the same thing: copy through create, then run with Unit as the
                // resume value.
                return ((UserPropertyCoroutine) this.create(info, (Continuation) flags)).invokeSuspend(Unit.INSTANCE);

            default: {
                    return ((UserPropertyCoroutine) create(info, (Continuation) flags))
                            .invokeSuspend(Unit.INSTANCE);

                }
        }
    }

    @Override
    public final Continuation create(Object target, Continuation completion) {
        // Variant 1 ignores the target argument and copies its own four fields. Variant 0 stores
        // the argument as target, which is how the object handed to invoke reaches invokeSuspend.
        return switch (variant) {
            case 1 -> {
                Continuation coroutine
                        = new UserPropertyCoroutine(((CloudStorageManager) this.target), (CloudStorageItem) value, ((String) key), ((String) owner), completion);
                yield coroutine;
            }

            default -> {
                UserPropertyCoroutine coroutine
                        = new UserPropertyCoroutine(value, (i4.d_2) key, (SessionSettingsStore) owner, completion);
                coroutine.target = target;

                yield coroutine;
            }
        };
    }
}

/*
 * Runs one of four CloudStorageManager.storage operations on a single CloudStorageItem as a
 * coroutine body, chosen by variant: 0 deletes local files, 1 gets the parent folder, 2 gets the
 * latest offline version, and 3 lists the folder locally and sorts the list. Each branch wraps its
 * value in Success, or, when the storage call throws ErrorCodeException, logs it and returns a
 * Failure holding its error code. create copies manager, item and variant into a fresh instance,
 * and invoke runs that copy at once, so each call through invoke gets its own instance.
 */
package app.cloud2;

import comparators.ComparatorLambda;
import app.common.NumberField;
import logging.Logger3;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import app.result.Result.Failure;
import app.result.Result.Success;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class LocalFileOperation extends ho.j implements Function2<Object, Object, Object> {
    public final CloudStorageItem $item;
    public final CloudStorageManager this$0;
    /**
     * Selects the operation; only 0 to 3 are used, and create turns any other value into 3.
     */
    public final int variant;

    public LocalFileOperation(CloudStorageManager storageManager, CloudStorageItem cloudStorageItem, kotlin.coroutines.Continuation continuation, int variant) {
        // Arity 2 matches invoke, which takes a CoroutineScope and a Continuation.
        super(2, continuation);
        this.variant = variant;
        this.this$0 = storageManager;
        this.$item = cloudStorageItem;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy keeps the variant so it runs the same operation; the default branch maps every
        // value other than 0, 1 and 2, negatives included, to 3.
        switch (this.variant) {
            case 0:
                return new
                        LocalFileOperation(this.this$0, this.$item, continuation, 0);
            case 1:
                return new
                        LocalFileOperation(this.this$0, this.$item, continuation, 1);
            case 2:
                return new
                        LocalFileOperation(this.this$0, this.$item, continuation, 2);
            default:
                return new
                        LocalFileOperation(this.this$0, this.$item, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing: casts the two arguments, builds a fresh instance
        // through create and runs its body with a0_2.a, returning whatever that body returns.
        switch (this.variant) {
            case 1:
                return ((LocalFileOperation)
                        create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ao.a0_2.a);
            case 2:
                return ((LocalFileOperation)
                        create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ao.a0_2.a);
            case 3:
                return ((LocalFileOperation)
                        create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ao.a0_2.a);
            default:
                return ((LocalFileOperation)
                        create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ao.a0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Fields are read into locals once; the switch then picks the operation by variant.
        int i = this.variant;
        CloudStorageItem cloudStorageItem = this.$item;
        CloudStorageManager cloudStorageManager = this.this$0;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value goes to NumberField.throwIfFailed before any storage work, as
                // in every branch below.
                NumberField.throwIfFailed(obj);
                try {
                    // lets the checked exception be caught below
                    if (false) {
                        throw (ErrorCodeException) null;
                    }
                    // Deletes the item's local files with the flag true; on success the Success
                    // holds a0_2.a rather than a value from storage.
                    cloudStorageManager.storage.deleteLocalFiles(cloudStorageItem, true);
                    return new Success(ao.a0_2.a);
                } catch (ErrorCodeException e) {
                    // Only ErrorCodeException is turned into a Failure with its ErrorCode after
                    // logging; any other exception is not caught and propagates to the caller.
                    Logger3.logger.logError(e);
                    ErrorCode errorCode = e.getErrorCode();
                    return new Failure(errorCode);
                }
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(obj);
                try {
                    if (false) {
                        throw (ErrorCodeException) null;
                    }
                    // Success holds whatever getParentFolder returns for the item; no null check
                    // is made on it here.
                    CloudStorageItem parentFolder = cloudStorageManager.storage.getParentFolder(cloudStorageItem);
                    return new Success(parentFolder);
                } catch (ErrorCodeException e) {
                    Logger3.logger.logError(e);
                    ErrorCode errorCode = e.getErrorCode();
                    return new Failure(errorCode);
                }
            case 2:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(obj);
                try {
                    if (false) {
                        throw (ErrorCodeException) null;
                    }
                    // Variant 2 wraps the item's latest offline CloudStorageVersion in Success.
                    CloudStorageVersion latestOfflineVersion = cloudStorageManager.storage
                        .getLatestOfflineVersion(cloudStorageItem);
                    return new Success(latestOfflineVersion);
                } catch (ErrorCodeException e) {
                    Logger3.logger.logError(e);
                    ErrorCode errorCode = e.getErrorCode();
                    return new Failure(errorCode);
                }
            // Handles variant 3 and any other value that reaches this switch.
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(obj);
                try {
                    if (false) {
                        throw (ErrorCodeException) null;
                    }
                    // Lists the folder from local storage, then sorts the list with bo.l_2.Z using
                    // a SortComparator built from ComparatorLambda before wrapping it; if listing
                    // throws, the sort never runs.
                    List items = bo.l_2.Z(
                        cloudStorageManager.storage.listFolderLocally(cloudStorageItem),
                        new SortComparator(1, new ComparatorLambda(16)));
                    return new Success(items);
                } catch (ErrorCodeException e) {
                    Logger3.logger.logError(e);
                    ErrorCode errorCode = e.getErrorCode();
                    return new Failure(errorCode);
                }
        }
    }
}

/*
 * Callback that completes a suspended call from a cloud storage result, with mode choosing how the
 * incoming object is read. Error modes log the ErrorCode's description as an IllegalStateException
 * and resume the continuation through StringHelpers.resumeWithError. Success modes wrap the value
 * in Success and resume with it. A continuation can be resumed only once, so each instance should
 * fire at most once.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageDependencyResolution;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import app.text.StringHelpers;
import app.ui3.CloudItemUtils;
import collections.ArrayMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger3;
import app.result.Result.Success;

public final class ResultHandler extends Lambda implements Function1 {
    // Selects whether this instance handles an error or one of the success results
    public final int mode;
    /**
     * The suspended caller that this handler completes.
     */
    public final Continuation $continuation;

    /**
     * Modes 2, 4, 7 and 9 expect success values. Modes 0, 1, 3, 5, 6 and 8, and every other value,
     * treat the argument as an ErrorCode. Pairing a mode with the wrong argument type throws
     * ClassCastException.
     */
    public ResultHandler(Continuation continuation, int mode) {
        super(1);
        this.mode = mode;
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                ErrorCode errorCode = (ErrorCode) obj;
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                // Logging happens before the resume, with the message built from the code by
                // CloudItemUtils.describeError.
                Logger3.DEFAULT.error(new IllegalStateException(CloudItemUtils.describeError(errorCode)));
                StringHelpers.resumeWithError(errorCode, this.$continuation);
                return Unit.INSTANCE;
            }
            case 1: {
                ErrorCode errorCode = (ErrorCode) obj;
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                Logger3.DEFAULT.error(new IllegalStateException(CloudItemUtils.describeError(errorCode)));
                StringHelpers.resumeWithError(errorCode, this.$continuation);
                return Unit.INSTANCE;
            }
            case 2: {
                // Only the resolved item is passed on; the rest of the resolution object is not
                // forwarded.
                CloudStorageDependencyResolution resolution = (CloudStorageDependencyResolution) obj;
                Intrinsics.checkNotNullParameter(resolution, "it");
                Success success = new Success(resolution.getItem());
                this.$continuation.resumeWith(success);
                return Unit.INSTANCE;
            }
            case 3: {
                ErrorCode errorCode = (ErrorCode) obj;
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                Logger3.DEFAULT.error(new IllegalStateException(CloudItemUtils.describeError(errorCode)));
                StringHelpers.resumeWithError(errorCode, this.$continuation);
                return Unit.INSTANCE;
            }
            case 4: {
                CloudStorageItem[] items = (CloudStorageItem[]) obj;
                Intrinsics.checkNotNullParameter(items, "items");
                // The array is converted with ArrayMapper.toList before wrapping, so the caller
                // receives a List rather than an array.
                Success success = new Success(ArrayMapper.toList(items));
                this.$continuation.resumeWith(success);
                return Unit.INSTANCE;
            }
            case 5: {
                ErrorCode errorCode = (ErrorCode) obj;
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                Logger3.DEFAULT.error(new IllegalStateException(CloudItemUtils.describeError(errorCode)));
                StringHelpers.resumeWithError(errorCode, this.$continuation);
                return Unit.INSTANCE;
            }
            case 6: {
                ErrorCode errorCode = (ErrorCode) obj;
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                Logger3.DEFAULT.error(new IllegalStateException(CloudItemUtils.describeError(errorCode)));
                StringHelpers.resumeWithError(errorCode, this.$continuation);
                return Unit.INSTANCE;
            }
            case 7: {
                CloudStorageItem item = (CloudStorageItem) obj;
                // The unlocked item is passed on unchanged inside Success.
                Intrinsics.checkNotNullParameter(item, "unlockedItem");
                Success success = new Success(item);
                this.$continuation.resumeWith(success);
                return Unit.INSTANCE;
            }
            case 8: {
                ErrorCode errorCode = (ErrorCode) obj;
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                Logger3.DEFAULT.error(new IllegalStateException(CloudItemUtils.describeError(errorCode)));
                StringHelpers.resumeWithError(errorCode, this.$continuation);
                return Unit.INSTANCE;
            }
            case 9: {
                CloudStorageItem item = (CloudStorageItem) obj;
                // The item is passed on unchanged inside Success.
                Intrinsics.checkNotNullParameter(item, "it");
                Success success = new Success(item);
                this.$continuation.resumeWith(success);
                return Unit.INSTANCE;
            }
            // Any mode outside 0 to 9, such as 10 or -1, lands here and is handled as an error.
            default: {
                ErrorCode errorCode = (ErrorCode) obj;
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                Logger3.DEFAULT.error(new IllegalStateException(CloudItemUtils.describeError(errorCode)));
                StringHelpers.resumeWithError(errorCode, this.$continuation);
                return Unit.INSTANCE;
            }
        }
    }
}

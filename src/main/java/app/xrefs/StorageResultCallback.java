/*
 * Adapts callback-style cloud storage results to a suspended caller. An instance wraps one
 * continuation, and caseIndex fixes which kind of value invoke expects and how it is passed on.
 * Success branches wrap the payload, or something taken from it, in Result.Success and resume the
 * continuation with it. Most error branches turn CloudItemUtils.describeError's text into an
 * IllegalStateException for logger's c method and finish through StringHelpers.resumeWithError,
 * while case 0 uses Logger3 and an ErrorMessage instead. Every branch returns the same ao.a0_2.a
 * object, so the outcome travels only through the continuation.
 */
package app.xrefs;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import java.util.List;

import app.cloud2.ErrorMessage;
import app.cloud2.SortComparator;
import app.result.Result.Success;
import app.text.StringHelpers;
import comparators.ComparatorLambda;
import app.ui3.CloudItemUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// Success and error callbacks of the cloud storage calls; each case resumes the waiting continuation.
public final class StorageResultCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value,
     * negative ones included, runs the default error branch.
     */
    public final int caseIndex;
    /**
     * The suspended caller that receives the outcome; invoke resumes it either directly with
     * resumeWith or through StringHelpers.resumeWithError.
     */
    public final kotlin.coroutines.Continuation continuation;

    public StorageResultCallback(final kotlin.coroutines.Continuation continuation, final int caseIndex) {
        // An arity of 1 matches the single argument of Function1.
        super(1);
        this.caseIndex = caseIndex;
        this.continuation = continuation;
    }
    @Override
    public final Object invoke(final Object p0) {
        // Each case casts p0 before the null check. A wrong type therefore fails with
        // ClassCastException, while a null p0 passes the cast and is rejected by
        // Intrinsics.checkNotNullParameter under the given parameter name.
        switch (caseIndex) {
            case 0: {
                final ErrorCode errorCode = (ErrorCode)p0;
                // A null errorCode throws here, before any text is computed, so neither the logger
                // nor the continuation is reached.
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                final logging.Logger3 logger = logging.Logger3.INSTANCE;
                String s;
                // Cancellation is told apart by the internal code: a cancelled request logs the
                // fixed text "Aborted by user" instead of describeError's text.
                if (CloudItemUtils.isCanceledError(CloudItemUtils.getInternalCode(errorCode))) {
                    s = "Aborted by user";
                }
                else {
                    s = CloudItemUtils.describeError(errorCode);
                }
                // The chosen text goes only to failWithMessage. The continuation gets
                // errorCode.getMessage() instead, so the caller sees the raw message even for a
                // cancelled request.
                StringHelpers.failWithMessage(s, logger);
                final String message = errorCode.getMessage();
                final ErrorMessage value = new ErrorMessage(message);
                // The ErrorMessage is passed to resumeWith directly, not wrapped in Success as the
                // payload branches do.
                this.continuation.resumeWith(value);
                return ao.a0_2.a;
            }
            // Root item success: p0 is wrapped exactly as passed in, so the caller receives the
            // same CloudStorageItem reference the storage call produced.
            case 1: {
                Intrinsics.checkNotNullParameter((CloudStorageItem)p0, "root");
                final Success value2 = new Success(p0);
                this.continuation.resumeWith(value2);
                return ao.a0_2.a;
            }
            // This pattern is shared by cases 4, 6 to 9, 11, 15, 17, 19, 21, 23, 25, 27 and
            // default. The ErrorCode is described, and the text is wrapped in a new
            // IllegalStateException that is handed to logger2.c rather than thrown.
            // StringHelpers.resumeWithError then receives the ErrorCode and the continuation.
            case 2: {
                final ErrorCode errorCode2 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode2, "errorCode");
                final av.a_2 logger2 = av.c_2.a;
                final String describeError = CloudItemUtils.describeError(errorCode2);
                logger2.c(new IllegalStateException(describeError));
                StringHelpers.resumeWithError(errorCode2, this.continuation);
                return ao.a0_2.a;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((CloudStorageItem)p0, "item");
                final Success value3 = new Success(p0);
                this.continuation.resumeWith(value3);
                return ao.a0_2.a;
            }
            case 4: {
                final ErrorCode errorCode3 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode3, "errorCode");
                final av.a_2 logger3 = av.c_2.a;
                final String describeError2 = CloudItemUtils.describeError(errorCode3);
                logger3.c(new IllegalStateException(describeError2));
                StringHelpers.resumeWithError(errorCode3, this.continuation);
                return ao.a0_2.a;
            }
            // Version success: the CloudStorageVersion itself is wrapped, unlike case 12, which
            // passes on only its local path.
            case 5: {
                Intrinsics.checkNotNullParameter((CloudStorageVersion)p0, "version");
                final Success value4 = new Success(p0);
                this.continuation.resumeWith(value4);
                return ao.a0_2.a;
            }
            case 6: {
                final ErrorCode errorCode4 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode4, "errorCode");
                final av.a_2 logger4 = av.c_2.a;
                final String describeError3 = CloudItemUtils.describeError(errorCode4);
                logger4.c(new IllegalStateException(describeError3));
                StringHelpers.resumeWithError(errorCode4, this.continuation);
                return ao.a0_2.a;
            }
            // Cases 7, 8 and 9 run the same steps as case 6; only their indices differ.
            case 7: {
                final ErrorCode errorCode5 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode5, "errorCode");
                final av.a_2 logger5 = av.c_2.a;
                final String describeError4 = CloudItemUtils.describeError(errorCode5);
                logger5.c(new IllegalStateException(describeError4));
                StringHelpers.resumeWithError(errorCode5, this.continuation);
                return ao.a0_2.a;
            }
            case 8: {
                final ErrorCode errorCode6 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode6, "errorCode");
                final av.a_2 logger6 = av.c_2.a;
                final String describeError5 = CloudItemUtils.describeError(errorCode6);
                logger6.c(new IllegalStateException(describeError5));
                StringHelpers.resumeWithError(errorCode6, this.continuation);
                return ao.a0_2.a;
            }
            case 9: {
                final ErrorCode errorCode7 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode7, "errorCode");
                final av.a_2 logger7 = av.c_2.a;
                final String describeError6 = CloudItemUtils.describeError(errorCode7);
                logger7.c(new IllegalStateException(describeError6));
                StringHelpers.resumeWithError(errorCode7, this.continuation);
                return ao.a0_2.a;
            }
            // Another item success, matching cases 3, 14 and 18 apart from the parameter name
            // given to the null check.
            case 10: {
                Intrinsics.checkNotNullParameter((CloudStorageItem)p0, "it");
                final Success value5 = new Success(p0);
                this.continuation.resumeWith(value5);
                return ao.a0_2.a;
            }
            case 11: {
                final ErrorCode errorCode8 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode8, "errorCode");
                final av.a_2 logger8 = av.c_2.a;
                final String describeError7 = CloudItemUtils.describeError(errorCode8);
                logger8.c(new IllegalStateException(describeError7));
                StringHelpers.resumeWithError(errorCode8, this.continuation);
                return ao.a0_2.a;
            }
            // The continuation is resumed with the value of getLocalPath() rather than with the
            // version object.
            case 12: {
                Intrinsics.checkNotNullParameter((CloudStorageVersion)p0, "it");
                final Success value6 = new Success(((CloudStorageVersion)p0).getLocalPath());
                this.continuation.resumeWith(value6);
                return ao.a0_2.a;
            }
            // Unlike the other ErrorCode branches, this one builds no IllegalStateException and
            // skips describeError; it goes straight to resumeWithError.
            case 13: {
                Intrinsics.checkNotNullParameter((ErrorCode)p0, "it");
                StringHelpers.resumeWithError((ErrorCode)p0, this.continuation);
                return ao.a0_2.a;
            }
            case 14: {
                Intrinsics.checkNotNullParameter((CloudStorageItem)p0, "item");
                final Success value7 = new Success(p0);
                this.continuation.resumeWith(value7);
                return ao.a0_2.a;
            }
            case 15: {
                final ErrorCode errorCode9 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode9, "errorCode");
                final av.a_2 logger9 = av.c_2.a;
                final String describeError8 = CloudItemUtils.describeError(errorCode9);
                logger9.c(new IllegalStateException(describeError8));
                StringHelpers.resumeWithError(errorCode9, this.continuation);
                return ao.a0_2.a;
            }
            // Here p0 is a String path, wrapped unchanged.
            case 16: {
                Intrinsics.checkNotNullParameter((String)p0, "path");
                final Success value8 = new Success(p0);
                this.continuation.resumeWith(value8);
                return ao.a0_2.a;
            }
            case 17: {
                final ErrorCode errorCode10 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode10, "errorCode");
                final av.a_2 logger10 = av.c_2.a;
                final String describeError9 = CloudItemUtils.describeError(errorCode10);
                logger10.c(new IllegalStateException(describeError9));
                StringHelpers.resumeWithError(errorCode10, this.continuation);
                return ao.a0_2.a;
            }
            case 18: {
                Intrinsics.checkNotNullParameter((CloudStorageItem)p0, "item");
                final Success value9 = new Success(p0);
                this.continuation.resumeWith(value9);
                return ao.a0_2.a;
            }
            case 19: {
                final ErrorCode errorCode11 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode11, "errorCode");
                final av.a_2 logger11 = av.c_2.a;
                final String describeError10 = CloudItemUtils.describeError(errorCode11);
                logger11.c(new IllegalStateException(describeError10));
                StringHelpers.resumeWithError(errorCode11, this.continuation);
                return ao.a0_2.a;
            }
            // Same as case 5: the whole version is wrapped.
            case 20: {
                Intrinsics.checkNotNullParameter((CloudStorageVersion)p0, "version");
                final Success value10 = new Success(p0);
                this.continuation.resumeWith(value10);
                return ao.a0_2.a;
            }
            case 21: {
                final ErrorCode errorCode12 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode12, "errorCode");
                final av.a_2 logger12 = av.c_2.a;
                final String describeError11 = CloudItemUtils.describeError(errorCode12);
                logger12.c(new IllegalStateException(describeError11));
                StringHelpers.resumeWithError(errorCode12, this.continuation);
                return ao.a0_2.a;
            }
            // For the items array, the continuation gets the List that bo.l_2.Z returns when given
            // the array and a SortComparator built from ComparatorLambda(15), not the array
            // itself.
            case 22: {
                Intrinsics.checkNotNullParameter((CloudStorageItem[])p0, "items");
                final kotlin.coroutines.Continuation continuation = this.continuation;
                final ComparatorLambda comparatorLambda = new ComparatorLambda(15);
                final List sortedList = bo.l_2.Z((Object[])p0, new SortComparator(0, comparatorLambda));
                final Success value11 = new Success(sortedList);
                continuation.resumeWith(value11);
                return ao.a0_2.a;
            }
            case 23: {
                final ErrorCode errorCode13 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode13, "errorCode");
                final av.a_2 logger13 = av.c_2.a;
                final String describeError12 = CloudItemUtils.describeError(errorCode13);
                logger13.c(new IllegalStateException(describeError12));
                StringHelpers.resumeWithError(errorCode13, this.continuation);
                return ao.a0_2.a;
            }
            // The versions array is passed on as the array itself, with no conversion to a list,
            // unlike case 22.
            case 24: {
                Intrinsics.checkNotNullParameter((CloudStorageVersion[])p0, "versions");
                final Success value12 = new Success(p0);
                this.continuation.resumeWith(value12);
                return ao.a0_2.a;
            }
            case 25: {
                final ErrorCode errorCode14 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode14, "errorCode");
                final av.a_2 logger14 = av.c_2.a;
                final String describeError13 = CloudItemUtils.describeError(errorCode14);
                logger14.c(new IllegalStateException(describeError13));
                StringHelpers.resumeWithError(errorCode14, this.continuation);
                return ao.a0_2.a;
            }
            // Locked item success, wrapped unchanged like the other item cases.
            case 26: {
                Intrinsics.checkNotNullParameter((CloudStorageItem)p0, "lockedItem");
                final Success value13 = new Success(p0);
                this.continuation.resumeWith(value13);
                return ao.a0_2.a;
            }
            case 27: {
                final ErrorCode errorCode15 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode15, "errorCode");
                final av.a_2 logger15 = av.c_2.a;
                final String describeError14 = CloudItemUtils.describeError(errorCode15);
                logger15.c(new IllegalStateException(describeError14));
                StringHelpers.resumeWithError(errorCode15, this.continuation);
                return ao.a0_2.a;
            }
            // The item is checked for null and then dropped: the continuation gets Success of
            // ao.a0_2.a, the same object this branch returns.
            case 28: {
                Intrinsics.checkNotNullParameter((CloudStorageItem)p0, "it");
                final ao.a0_2 instance = ao.a0_2.a;
                final Success value14 = new Success(instance);
                this.continuation.resumeWith(value14);
                return instance;
            }
            // Also reached for caseIndex 29 or above and for any negative value, so a success
            // payload routed here fails the ErrorCode cast.
            default: {
                final ErrorCode errorCode16 = (ErrorCode)p0;
                Intrinsics.checkNotNullParameter(errorCode16, "errorCode");
                final av.a_2 logger16 = av.c_2.a;
                final String describeError15 = CloudItemUtils.describeError(errorCode16);
                logger16.c(new IllegalStateException(describeError15));
                StringHelpers.resumeWithError(errorCode16, this.continuation);
                return ao.a0_2.a;
            }
        }
    }
}

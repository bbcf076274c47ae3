/*
 * Runs one blocking storage query for remoteId as a coroutine body and wraps the answer in a
 * Result. The variant fixed at construction picks the query: 0 mapping data, 1 provider type, 2
 * root item, 3 unsynced versions, and any other value the connection check, each made through
 * repo.storage. invoke builds a fresh copy through create and runs invokeSuspend on it with Unit
 * straight away. The body has no suspension point, so it returns its Result directly. An
 * ErrorCodeException from storage becomes a Failure carrying its error code rather than
 * propagating.
 */
package app.cloud2;

import app.result.Result.Failure;
import app.result.Result;
import app.result.Result.Success;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class CloudQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in invokeSuspend; create copies it unchanged, so every copy runs the same
     * query.
     */
    public final int variant;
    public final CloudStorageManager repo;
    public final String remoteId;

    /**
     * Arity 2 matches the (scope, continuation) pair that invoke receives; remoteId is passed
     * unchanged to whichever storage call the variant selects.
     */
    public CloudQueryCoroutine(CloudStorageManager cloudStorageManager, String remoteId, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.repo = cloudStorageManager;
        this.remoteId = remoteId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a CoroutineScope and a Continuation, or a ClassCastException is
        // thrown; the scope is not kept by the copy.
        return ((CloudQueryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        // The receiver argument is ignored; the copy shares repo, remoteId and variant and differs
        // only in its continuation.
        return new CloudQueryCoroutine(this.repo, this.remoteId, continuation, this.variant);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        int variant = this.variant;
        String remoteId = this.remoteId;
        CloudStorageManager repo = this.repo;
        // Every branch returns a Result. Negative values and values above 3 fall into the default,
        // so for example variant 7 runs the isConnected query.
        switch (variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                Result result;
                try {
                    // the storage call does not declare the checked exception
                    if (false) {
                        throw (ErrorCodeException) null;
                    }
                    // Whatever getMappingData returns is wrapped as a Success without a check on
                    // its contents.
                    HashMap<String, String> mappingData = repo.storage.getMappingData(remoteId);
                    result = new Success(mappingData);
                } catch (ErrorCodeException e) {
                    // The exception is handed to av.c_2.a.c, and only its error code survives in
                    // the Failure, so callers do not get the message.
                    av.c_2.a.c(e);
                    result = new Failure(e.getErrorCode());
                }
                return result;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                Result result;
                try {
                    if (false) {
                        throw (ErrorCodeException) null;
                    }
                    // The provider type behind remoteId is returned as a String inside a Success.
                    String providerType = repo.storage.getProviderType(remoteId);
                    result = new Success(providerType);
                } catch (ErrorCodeException e) {
                    av.c_2.a.c(e);
                    result = new Failure(e.getErrorCode());
                }
                return result;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                Result result;
                try {
                    if (false) {
                        throw (ErrorCodeException) null;
                    }
                    // The root CloudStorageItem for remoteId.
                    CloudStorageItem root = repo.storage.getRoot(remoteId);
                    result = new Success(root);
                } catch (ErrorCodeException e) {
                    av.c_2.a.c(e);
                    result = new Failure(e.getErrorCode());
                }
                return result;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                Result result;
                try {
                    if (false) {
                        throw (ErrorCodeException) null;
                    }
                    // An empty array still yields a Success, not a Failure.
                    CloudStorageVersion[] unsyncedVersions = repo.storage.getUnsyncedVersions(remoteId);
                    result = new Success(unsyncedVersions);
                } catch (ErrorCodeException e) {
                    av.c_2.a.c(e);
                    result = new Failure(e.getErrorCode());
                }
                return result;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                Result result;
                try {
                    if (false) {
                        throw (ErrorCodeException) null;
                    }
                    // The boolean is boxed into a Success, so a disconnected storage gives
                    // Success(false), which is distinct from a Failure raised by the call itself.
                    boolean connected = repo.storage.isConnected(remoteId);
                    result = new Success(connected);
                } catch (ErrorCodeException e) {
                    av.c_2.a.c(e);
                    result = new Failure(e.getErrorCode());
                }
                return result;
            }
        }
    }
}

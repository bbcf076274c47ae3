/*
 * Fetches the mapping status for remoteId from repo.storage as a coroutine body. It returns a
 * Success holding the CloudStorage.MappingStatus, or on an ErrorCodeException a Failure holding
 * that exception's error code. It follows the same pattern as CloudQueryCoroutine with a single
 * query: invoke copies itself through create and runs invokeSuspend with Unit straight away. The
 * body has no suspension point.
 */
package app.cloud2;

import app.result.Result.Failure;
import app.result.Result.Success;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MappingStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CloudStorageManager repo;
    public final String remoteId;

    public MappingStatusCoroutine(CloudStorageManager cloudStorageManager, String remoteId, Continuation continuation) {
        super(2, continuation);
        this.repo = cloudStorageManager;
        this.remoteId = remoteId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments must be a CoroutineScope and a Continuation, or the casts throw.
        return ((MappingStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MappingStatusCoroutine(this.repo, this.remoteId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        tg.a_2.E(obj);
        try {
            // the storage call does not declare the checked exception
            if (false) {
                throw (ErrorCodeException) null;
            }
            CloudStorage.MappingStatus mappingStatus = this.repo.storage.getMappingStatus(this.remoteId);
            return new Success(mappingStatus);
        } catch (ErrorCodeException e) {
            // Only the error code is kept in the Failure; other exception types are not caught
            // here.
            av.c_2.a.c(e);
            return new Failure(e.getErrorCode());
        }
    }
}

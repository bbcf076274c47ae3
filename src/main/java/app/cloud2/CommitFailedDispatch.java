/*
 * Function that reports a failed commit to one CommitListener by calling error with the captured
 * version, data map, ErrorCode and commit result.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CommitFailedDispatch extends Lambda implements Function1 {
    public final CloudStorageVersion version;
    public final HashMap data;
    public final ErrorCode error;
    public final CloudStorage.CommitResult result;

    public CommitFailedDispatch(CloudStorageVersion cloudstorageversion, HashMap hashmap, ErrorCode errorcode,
            CloudStorage.CommitResult commitresult) {
        // Arity 1: invoke takes the listener as its only argument.
        super(1);
        version = cloudstorageversion;
        data = hashmap;
        error = errorcode;
        result = commitresult;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a CommitListener makes this cast throw ClassCastException;
        // after the call, invoke returns ao.a0_2.a.
        CloudStorage.CommitListener listener = (CloudStorage.CommitListener) obj;
        listener.error(version, data, error, result);
        return ao.a0_2.a;
    }
}

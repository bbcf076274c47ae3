/*
 * Function that tells one CommitListener a commit was enqueued, passing it the captured version
 * and data map.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CommitEnqueuedDispatch extends Lambda implements Function1 {
    public final CloudStorageVersion version;
    public final HashMap data;

    public CommitEnqueuedDispatch(CloudStorageVersion cloudstorageversion, HashMap hashmap) {
        // Arity 1 matches invoke's single listener argument.
        super(1);
        version = cloudstorageversion;
        data = hashmap;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any object that is not a CommitListener.
        CloudStorage.CommitListener listener = (CloudStorage.CommitListener) obj;
        listener.enqueued(version, data);
        return ao.a0_2.a;
    }
}

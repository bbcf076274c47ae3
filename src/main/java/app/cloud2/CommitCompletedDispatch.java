/*
 * Function that reports a finished commit to one listener. It captures the old version, the new
 * version, the data map and the commit result, and invoke hands all four to the CommitListener
 * passed in.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CommitCompletedDispatch extends Lambda implements Function1 {
    public final CloudStorageVersion version;
    public final CloudStorageVersion newVersion;
    public final HashMap data;
    public final CloudStorage.CommitResult result;

    public CommitCompletedDispatch(CloudStorageVersion version, CloudStorageVersion newVersion, HashMap data,
            CloudStorage.CommitResult result) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.version = version;
        this.newVersion = newVersion;
        this.data = data;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-CommitListener argument makes this cast throw ClassCastException; after the call,
        // invoke returns ao.a0_2.a.
        CloudStorage.CommitListener listener = (CloudStorage.CommitListener) obj;
        listener.completed(version, newVersion, data, result);
        return ao.a0_2.a;
    }
}

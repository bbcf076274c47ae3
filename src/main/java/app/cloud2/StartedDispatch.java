/*
 * A one-argument Kotlin function object that captures a commit version and its user commit data.
 * When invoked with a CommitListener, it calls started with the same map reference.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class StartedDispatch extends Lambda implements Function1 {
    
    public final CloudStorageVersion version;
    
    /**
     * Kept by reference, so later changes to the map are visible when invoke runs.
     */
    public final HashMap userCommitData;

    public StartedDispatch(CloudStorageVersion cloudStorageVersion, HashMap hashMap) {
        super(1);
        this.version = cloudStorageVersion;
        this.userCommitData = hashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        CloudStorage.CommitListener commitListener = (CloudStorage.CommitListener) obj;
        // The receiver must be non-null. The cast just above already rejects other types.
        Intrinsics.checkNotNullParameter(commitListener, "$this$dispatch");
        commitListener.started(this.version, this.userCommitData);
        return ao.a0_2.a;
    }
}

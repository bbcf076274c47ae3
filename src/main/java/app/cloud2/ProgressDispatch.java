/*
 * A one-argument Kotlin function object that captures a commit version and a progress value. When
 * invoked with a CommitListener, it calls that listener's progress method with them.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressDispatch extends Lambda implements Function1 {
    public final CloudStorageVersion version;
    
    public final int progress;

    public ProgressDispatch(CloudStorageVersion cloudStorageVersion, int i) {
        // Arity 1 matches the single receiver argument taken by invoke.
        super(1);
        this.version = cloudStorageVersion;
        this.progress = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a CommitListener throws ClassCastException, and null fails the
        // check below.
        CloudStorage.CommitListener dispatch = (CloudStorage.CommitListener) obj;
        Intrinsics.checkNotNullParameter(dispatch, "$this$dispatch");
        dispatch.progress(this.version, this.progress);
        return ao.a0_2.a;
    }
}

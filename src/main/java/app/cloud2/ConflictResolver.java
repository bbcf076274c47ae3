/*
 * Conflict handlers for the cross-cloud file layer, called with the local version, the remote
 * version and a native resolution callback. IGNORE_CONFLICTS (variant 0) only checks its arguments
 * and never calls the callback. LOG_CONFLICTS (variant 1) builds a message from both versions'
 * provider types and local paths and passes it to av.c_2.a.b. It then resolves the conflict in
 * favour of the local version.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeConflictResolutionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConflictResolver extends Lambda implements Function3 {
    public static final ConflictResolver IGNORE_CONFLICTS = new ConflictResolver(3, 0);
    public static final ConflictResolver LOG_CONFLICTS = new ConflictResolver(3, 1);
    public final int variant;

    public ConflictResolver(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        CloudStorageVersion localVersion = (CloudStorageVersion) obj;
        CloudStorageVersion remoteVersion = (CloudStorageVersion) obj2;
        NativeConflictResolutionCallback resolutionCallback = (NativeConflictResolutionCallback) obj3;
        Intrinsics.checkNotNullParameter(localVersion, "localVersion");
        // The null check runs for both variants; only the parameter name in its error message
        // differs.
        Intrinsics.checkNotNullParameter(remoteVersion, i == 0 ? "<anonymous parameter 1>" : "remoteVersion");
        Intrinsics.checkNotNullParameter(resolutionCallback, "resolutionCallback");
        if (i == 0) {
            return Unit.INSTANCE;
        }
        av.c_2.a.b("Open file context conflict ERROR " + localVersion.getItem().getProviderType() + "-" + localVersion.getLocalPath() + " " + remoteVersion.getItem().getProviderType() + "-" + remoteVersion.getLocalPath());
        // The remote version is dropped, and the callback receives localVersion.
        resolutionCallback.resolve(localVersion);
        return Unit.INSTANCE;
    }
}

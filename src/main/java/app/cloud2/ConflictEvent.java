/*
 * A ConflictState that pairs the local and remote CloudStorageVersion of an item with a
 * NativeConflictResolutionCallback, and gives value semantics over those three fields.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeConflictResolutionCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ConflictEvent extends ConflictState {

    public final CloudStorageVersion localVersion;

    public final CloudStorageVersion remoteVersion;

    public final NativeConflictResolutionCallback resolutionCallback;

    /**
     * All three arguments are checked for null before any field is set, so a built instance never
     * holds a null.
     */
    public ConflictEvent(CloudStorageVersion localVersion, CloudStorageVersion remoteVersion, NativeConflictResolutionCallback resolutionCallback) {
        Intrinsics.checkNotNullParameter(localVersion, "localVersion");
        Intrinsics.checkNotNullParameter(remoteVersion, "remoteVersion");
        Intrinsics.checkNotNullParameter(resolutionCallback, "resolutionCallback");
        this.localVersion = localVersion;
        this.remoteVersion = remoteVersion;
        this.resolutionCallback = resolutionCallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConflictEvent)) {
            return false;
        }
        ConflictEvent other = (ConflictEvent) obj;
        // Two events are equal only when local version, remote version and callback are all equal,
        // so equality also depends on how the callback's class defines equals.
        if (!Intrinsics.areEqual(this.localVersion, other.localVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remoteVersion, other.remoteVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resolutionCallback, other.resolutionCallback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as (local*31 + remote)*31 + callback; for hashes 1, 2 and 3
        // that gives (31 + 2)*31 + 3 = 1026, using the same field order as equals.
        return this.resolutionCallback.hashCode() + ((this.remoteVersion.hashCode() + (this.localVersion.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text is labelled Conflict rather than with the class name.
        return "Conflict(localVersion=" + this.localVersion + ", remoteVersion=" + this.remoteVersion + ", resolutionCallback=" + this.resolutionCallback + ")";
    }
}

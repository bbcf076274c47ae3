/*
 * ConflictState outcome holding a non-null CloudStorageVersion; equality and hash delegate
 * entirely to that version.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;

import kotlin.jvm.internal.Intrinsics;

public final class VersionSuccess extends ConflictState {
    public final CloudStorageVersion version;

    public VersionSuccess(CloudStorageVersion cloudStorageVersion) {
        super();
        // Rejecting null here lets hashCode call version.hashCode() directly.
        Intrinsics.checkNotNullParameter(cloudStorageVersion, "version");
        this.version = cloudStorageVersion;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionSuccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, ((VersionSuccess) obj).version)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.version.hashCode();
    }

    public final String toString() {
        // The text form begins with Success rather than the class name VersionSuccess.
        return "Success(version=" + this.version + ")";
    }
}

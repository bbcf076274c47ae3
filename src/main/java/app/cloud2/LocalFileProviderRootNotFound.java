/*
 * RecentFileError raised when the local file provider root is missing, with a fixed message.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class LocalFileProviderRootNotFound extends RecentFileError {
    /**
     * extraMsg never changes from empty, so any two instances compare equal and share one hash.
     */
    public final String extraMsg = "";

    public LocalFileProviderRootNotFound() {
        // Concatenating an empty string keeps the message as the bare prefix, trailing space
        // included.
        super("local file provider root not found. ".concat(""));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalFileProviderRootNotFound)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraMsg, ((LocalFileProviderRootNotFound) obj).extraMsg)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.extraMsg.hashCode();
    }

    public final String toString() {
        return StringUtils.appendValueAndChar(new StringBuilder("LocalFileProviderRootNotFound(extraMsg="), this.extraMsg, ')');
    }
}

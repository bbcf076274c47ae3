/*
 * RecentFileError for an invalid source provider, whose message is fixed.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class InvalidSourceProvider extends RecentFileError {
    /**
     * extraMsg is always empty, so any two instances are equal and share one hash.
     */
    public final String extraMsg = "";

    public InvalidSourceProvider() {
        // Appending an empty string leaves the message as the bare prefix, trailing space
        // included.
        super("Invalid source provider. ".concat(""));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidSourceProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraMsg, ((InvalidSourceProvider) obj).extraMsg)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.extraMsg.hashCode();
    }

    public final String toString() {
        return StringUtils.appendValueAndChar(new StringBuilder("InvalidSourceProvider(extraMsg="), this.extraMsg, ')');
    }
}

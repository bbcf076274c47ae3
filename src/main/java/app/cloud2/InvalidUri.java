/*
 * RecentFileError for an invalid URI that appends the caller's text to a fixed prefix; equality
 * and hash depend only on that text.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class InvalidUri extends RecentFileError {
    public final String extraMsg;

    public InvalidUri(String str) {
        // Built inside super, which must come first, so a null str makes concat throw before the
        // null check; "x" gives the message "Invalid uri. x".
        super("Invalid uri. ".concat(str));
        Intrinsics.checkNotNullParameter(str, "extraMsg");
        this.extraMsg = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraMsg, ((InvalidUri) obj).extraMsg)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.extraMsg.hashCode();
    }

    public final String toString() {
        return StringUtils.appendValueAndChar(new StringBuilder("InvalidUri(extraMsg="), this.extraMsg, ')');
    }
}

/*
 * RecentFileError raised when the recent file provider root is missing, with an optional extra
 * text after a fixed prefix; equality and hash use only that text.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class RecentFileProviderRootNotFound extends RecentFileError {
    public final String extraMsg;

    public RecentFileProviderRootNotFound() {
        // Defaults to an empty extra text, leaving the message as the bare prefix.
        this("");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentFileProviderRootNotFound)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraMsg, ((RecentFileProviderRootNotFound) obj).extraMsg)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.extraMsg.hashCode();
    }

    public final String toString() {
        return StringUtils.appendValueAndChar(new StringBuilder("RecentFileProviderRootNotFound(extraMsg="), this.extraMsg, ')');
    }

    public RecentFileProviderRootNotFound(String str) {
        // super must come first, so a null str makes concat throw NullPointerException before
        // checkNotNullParameter runs; "x" gives "Recent file provider root not found. x".
        super("Recent file provider root not found. ".concat(str));
        Intrinsics.checkNotNullParameter(str, "extraMsg");
        this.extraMsg = str;
    }
}

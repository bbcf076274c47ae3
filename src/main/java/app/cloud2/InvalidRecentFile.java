/*
 * RecentFileError for an invalid recent file, whose message is a fixed prefix followed by an
 * optional extra text; equality and hash depend only on that extra text.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class InvalidRecentFile extends RecentFileError {
    public final String extraMsg;

    public InvalidRecentFile() {
        // Defaults to an empty extra text, so the message is just the prefix with its trailing
        // space.
        this("");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidRecentFile)) {
            return false;
        }
        InvalidRecentFile invalidRecentFile = (InvalidRecentFile) obj;
        if (!Intrinsics.areEqual(this.extraMsg, invalidRecentFile.extraMsg)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.extraMsg.hashCode();
    }

    public final String toString() {
        return StringUtils.appendValueAndChar(new StringBuilder("InvalidRecentFile(extraMsg="), this.extraMsg, ')');
    }

    public InvalidRecentFile(String str) {
        // super must run first, so the message is built before the null check; a null str makes
        // concat throw NullPointerException before checkNotNullParameter runs.
        super("Invalid recent file. ".concat(str));
        Intrinsics.checkNotNullParameter(str, "extraMsg");
        this.extraMsg = str;
    }
}

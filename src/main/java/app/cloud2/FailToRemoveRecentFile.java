/*
 * A RecentFileError for a recent file that could not be removed; the super message is a fixed
 * sentence plus extraMsg, and equality, hash and text rest on extraMsg alone.
 */
package app.cloud2;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FailToRemoveRecentFile extends RecentFileError {

    public final String extraMsg;

    public FailToRemoveRecentFile(String extraMsg) {
        // This prefix reads "Failed to", not "Fail to"; extraMsg "denied" gives "Failed to remove
        // recent file. denied", and a null is concatenated before the check below throws.
        super("Failed to remove recent file. " + extraMsg);
        Intrinsics.checkNotNullParameter(extraMsg, "extraMsg");
        this.extraMsg = extraMsg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailToRemoveRecentFile)) {
            return false;
        }
        FailToRemoveRecentFile other = (FailToRemoveRecentFile) obj;
        if (!Intrinsics.areEqual(this.extraMsg, other.extraMsg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.extraMsg.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendStringAndChar(new StringBuilder("FailToRemoveRecentFile(extraMsg="), this.extraMsg, ')');
    }
}

/*
 * A RecentFileError for a failed parent-item lookup; the message given to super is a fixed
 * sentence followed by extraMsg, and equality, hash and text use extraMsg only.
 */
package app.cloud2;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FailToGetParentItem extends RecentFileError {

    public final String extraMsg;

    public FailToGetParentItem(String extraMsg) {
        // For extraMsg "timeout" the super message is "Fail to get parent item. timeout"; super
        // must run first, so a null extraMsg becomes the text null in that message before the
        // check below throws.
        super("Fail to get parent item. " + extraMsg);
        Intrinsics.checkNotNullParameter(extraMsg, "extraMsg");
        this.extraMsg = extraMsg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailToGetParentItem)) {
            return false;
        }
        FailToGetParentItem other = (FailToGetParentItem) obj;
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
        return StringUtils.appendStringAndChar(new StringBuilder("FailToGetParentItem(extraMsg="), this.extraMsg, ')');
    }
}

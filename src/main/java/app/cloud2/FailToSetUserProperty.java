/*
 * A RecentFileError for a user property that could not be set; the super message is a fixed
 * sentence plus extraMsg, and equality, hash and text use extraMsg only.
 */
package app.cloud2;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FailToSetUserProperty extends RecentFileError {

    public final String extraMsg;

    public FailToSetUserProperty(String extraMsg) {
        // String.concat throws NullPointerException on a null extraMsg, so the field is never null
        // even though no separate null check is made.
        super("Fail to set user property. ".concat(extraMsg));
        this.extraMsg = extraMsg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailToSetUserProperty)) {
            return false;
        }
        FailToSetUserProperty other = (FailToSetUserProperty) obj;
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
        return StringUtils.appendStringAndChar(new StringBuilder("FailToSetUserProperty(extraMsg="), this.extraMsg, ')');
    }
}

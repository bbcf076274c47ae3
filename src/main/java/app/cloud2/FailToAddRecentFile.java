/*
 * Recent file error whose message is a fixed prefix followed by an extra text; equals, hashCode
 * and toString depend on that extra text alone.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;

public final class FailToAddRecentFile extends RecentFileError {
    public final String extraMsg;

    public FailToAddRecentFile() {
        // The no-argument form passes an empty extra text, so two instances built this way compare
        // equal and share one hash.
        this("");
    }

    public FailToAddRecentFile(final String extraMsg) {
        // The super call must come first, so the message is built before the null check; a null
        // extra text appears as null in the message before the check throws.
        super("Fail to add recent file. " + extraMsg);
        Intrinsics.checkNotNullParameter(extraMsg, "extraMsg");
        this.extraMsg = extraMsg;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FailToAddRecentFile)) {
            return false;
        } else {
            final FailToAddRecentFile error = (FailToAddRecentFile)other;
            return Intrinsics.areEqual(this.extraMsg, error.extraMsg);
        }
    }

    @Override
    public int hashCode() {
        return this.extraMsg.hashCode();
    }

    @Override
    public String toString() {
        return "FailToAddRecentFile(extraMsg=" + this.extraMsg + ')';
    }
}

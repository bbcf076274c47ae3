/*
 * Recent file error for a failed local file creation, built from an extra text appended to a fixed
 * message. Equality, hash and string form all use only that text.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;

public final class FailToCreateLocalFile extends RecentFileError {
    public final String extraMsg;

    public FailToCreateLocalFile(final String extraMsg) {
        // The message is built before the null check runs, because the super call must come first
        // in the constructor.
        super("Fail to create local file. " + extraMsg);
        Intrinsics.checkNotNullParameter(extraMsg, "extraMsg");
        this.extraMsg = extraMsg;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FailToCreateLocalFile)) {
            return false;
        } else {
            final FailToCreateLocalFile error = (FailToCreateLocalFile)other;
            // Equality ignores the built message and compares only the extra text, so two errors
            // with the same text are equal.
            return Intrinsics.areEqual(this.extraMsg, error.extraMsg);
        }
    }

    @Override
    public int hashCode() {
        return this.extraMsg.hashCode();
    }

    @Override
    public String toString() {
        return "FailToCreateLocalFile(extraMsg=" + this.extraMsg + ')';
    }
}

/*
 * A ConflictState carrying a non-null message string, with equality, hash and text based on that
 * message alone.
 */
package app.cloud2;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessage extends ConflictState {

    public final String message;

    public ErrorMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorMessage)) {
            return false;
        }
        ErrorMessage other = (ErrorMessage) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal messages give equal hashes, matching equals, which compares only the message.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Builds Error(message=...) from the literal prefix, the message and a closing
        // parenthesis.
        return StringUtils.appendStringAndChar(new StringBuilder("Error(message="), this.message, ')');
    }
}

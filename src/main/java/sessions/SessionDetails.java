/*
 * Value type wrapping one session id, with equality, hashing and the SessionDetails(sessionId=...)
 * string all derived from that id.
 */
package sessions;

import java.util.Objects;

import app.text.StringHelpers;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        this.sessionId = sessionId;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SessionDetails)) {
                return false;
            }
            if (!Objects.equals(this.sessionId, ((SessionDetails) other).sessionId)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        // This needs a non-null sessionId and throws NullPointerException otherwise, while equals
        // accepts two null ids as equal.
        return this.sessionId.hashCode();
    }

    public final String toString() {
        return StringHelpers.appendStringAndChar(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
    }
}

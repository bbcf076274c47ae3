/*
 * A message queued for the assistant web page, together with its payload and its creation time in
 * UTC epoch milliseconds. The timestamp counts in equals, so two messages with the same text and
 * payload created in different milliseconds are not equal.
 */
package assistant;

import java.io.Serializable;
import java.time.Clock;
import java.time.Instant;

import kotlin.jvm.internal.Intrinsics;

public final class PendingMessage {
    public final String message;
    public final Serializable payload;
    public final long timestamp;

    public PendingMessage(String message, Serializable payload) {
        // The current instant comes from the UTC system clock and is converted through
        // kotlinx.datetime to whole milliseconds.
        Instant instant = Clock.systemUTC().instant();
        long timestamp = new kotlinx.datetime.Instant(instant).toEpochMilliseconds();
        this.message = message;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PendingMessage) {
                PendingMessage other = (PendingMessage) o;
                if (Intrinsics.areEqual(message, other.message) && Intrinsics.areEqual(payload, other.payload)
                        && timestamp == other.timestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // message and payload are dereferenced directly here, so hashCode needs both non-null,
        // while equals compares them null-safely.
        int messageHash = message.hashCode() * 31;
        int payloadHash = (payload.hashCode() + messageHash) * 31;
        return Long.hashCode(timestamp) + payloadHash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PendingMessage(message=").append(message).append(", payload=").append(payload)
                .append(", timestamp=").append(timestamp).append(")").toString();
    }
}

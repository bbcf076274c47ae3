/*
 * Immutable record pairing an event name with a JSON payload and a millisecond timestamp, all set
 * once in the constructor.
 */
package viewutils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class PayloadRecord {
    public final long timestampMillis;
    public final JSONObject payload;
    @NotNull public final String eventName;

    public PayloadRecord(@NotNull String eventName, JSONObject payload, long timestampMillis) {
        this.eventName = eventName;
        this.payload = payload;
        this.timestampMillis = timestampMillis;
    }
}

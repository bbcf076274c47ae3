// Stand-in for the data transport runtime's EventInternal under a given name: an event's
// transport name, payload and metadata; toBuilder() copies it for changes.
package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This stub keeps only name, payload and metadata; the runtime's EventInternal also requires event
 * and uptime millis.
 */
public final class EventRecord {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private final EventRecord source;
        private final Map<String, String> metadata;

        Builder(EventRecord source) {
            this.source = source;
            this.metadata = new HashMap<>(source.metadata);
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public EventRecord build() {
            return new EventRecord(source.transportName, source.payload, metadata);
        }
    }
}

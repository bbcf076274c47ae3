/*
 * Entry point that returns the one shared EventTypeSerializer instance.
 */
package consent;

import kotlinx.serialization.KSerializer;

public final class EventTypeCompanion {
    public final KSerializer serializer() {
        KSerializer serializer = EventTypeSerializer.INSTANCE;
        return serializer;
    }
}

package consent;

import kotlinx.serialization.KSerializer;

public final class EnvironmentSerializerHolder {
    public EnvironmentSerializerHolder() {
    }

    /**
     * Returns the value held in Environment.serializerLazy instead of building a new serializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((ao.g_2) Environment.serializerLazy).getValue();
    }

}

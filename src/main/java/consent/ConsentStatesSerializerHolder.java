package consent;

import kotlinx.serialization.KSerializer;

public final class ConsentStatesSerializerHolder {
    public ConsentStatesSerializerHolder() {
    }

    /**
     * Returns the value held in ConsentStates.serializerLazy instead of building a new serializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((ao.g_2) ConsentStates.serializerLazy).getValue();
    }

}

package consent;

import kotlinx.serialization.KSerializer;

public final class ProductIdProviderSerializerHolder {
    public ProductIdProviderSerializerHolder() {
    }

    /**
     * Returns the value held in ProductIdProvider.serializerLazy instead of building a new
     * serializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((ao.g_2) ProductIdProvider.serializerLazy).getValue();
    }

}

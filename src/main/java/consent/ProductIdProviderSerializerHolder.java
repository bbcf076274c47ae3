/*
 * Returns the ProductIdProvider serializer through a Lazy, so it is built on the first call and
 * then reused.
 */
package consent;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class ProductIdProviderSerializerHolder {
    public ProductIdProviderSerializerHolder() {
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ProductIdProvider.serializerLazy).getValue();
    }

}

/*
 * Exposes Product's serializer by delegating to Product.Companion.serializer().
 */
package facets;

import kotlinx.serialization.KSerializer;

public final class ProductSerializerProvider {
    public ProductSerializerProvider() {
    }

    public final KSerializer serializer() {
        return Product.Companion.serializer();
    }
}

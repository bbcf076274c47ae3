/*
 * Exposes the shared FacetSerializer instance, reached through Facet.Companion, as Facet's
 * serializer.
 */
package facets;

import kotlinx.serialization.KSerializer;

public final class FacetSerializerCompanion {
	public final KSerializer<Facet> serializer() {
		return FacetSerializer.INSTANCE;
	}
}
